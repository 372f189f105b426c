/*
 * Stand-in for the app's backend (https://cms.cinema.example/api/ and https://api.cinema.example/api/),
 * which cannot be had. This file: member accounts and their state in memory: registration with an
 * SMS one-time code, sign-in by password or open_id, bearer tokens (expiry answers 401, refresh,
 * logout), password reset by mail, the profile the app reads (membership/info), member cards with
 * PIN and balance, points, vouchers, e-coupons, notifications, device tokens, contact messages.
 * SMS and mail go to the message log (stdout), where a test can read them.
 */
package cinema.backend;

import cinema.backend.Http.Req;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import static cinema.backend.Catalogue.DATE_TIME;
import static cinema.backend.Catalogue.DAY;
import static cinema.backend.Catalogue.YMD;
import static cinema.backend.Http.done;
import static cinema.backend.Http.error;
import static cinema.backend.Http.map;
import static cinema.backend.Http.ok;
import static cinema.backend.Http.status;

final class Accounts {
    static final String REFRESH_REFUSED = "Token has expired and can no longer be refreshed";
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Card {
        String number, pin, issuedAt;
        long balance;
        String owner; // member number
        String enteredAt;
        boolean disconnected, lost;
        final List<Map<String, Object>> history = new ArrayList<>();

        void record(String type, String name, long amount) {
            LocalDateTime now = LocalDateTime.now();
            balance += amount;
            history.add(0, map("amount", amount, "balance", balance, "date", now.format(DAY),
                    "time", now.format(Catalogue.DATE_TIME).substring(11), "name", name, "type", type));
        }
    }

    static final class Voucher {
        String number, pin, name, type, owner, registeredAt;
        long value;
        LocalDate expires;
        boolean used;
    }

    static final class Coupon {
        String number, owner, issuedAt;
        Catalogue.Discount discount;
        LocalDate from, to;
        boolean used;
    }

    static final class Notification {
        String id, title, body, iconUrl, url, date;
    }

    static final class Member {
        String no, email, password, phone, first, last = "", birthday, gender, address = "", cityId, picture = "";
        String grade = "01", tier = "01", joined, uuid, otp;
        boolean verified;
        long points, pointsEarned;
        boolean refreshRefused;
        final Set<String> openIds = new LinkedHashSet<>();
        final List<Card> cards = new ArrayList<>();
        final List<Voucher> vouchers = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final Set<String> favoriteCinemas = new LinkedHashSet<>(), favoriteMovies = new LinkedHashSet<>();
        final Set<String> deviceTokens = new LinkedHashSet<>();
        final List<Map<String, Object>> pointHistory = new ArrayList<>();
        final List<Notification> inbox = new ArrayList<>();
        final Set<String> read = new LinkedHashSet<>(), deleted = new LinkedHashSet<>();

        String name() {
            return (first + " " + last).trim();
        }

        void recordPoints(String type, String name, long amount) {
            points += amount;
            if (amount > 0 && "02".equals(type)) pointsEarned += amount;
            pointHistory.add(0, map("name", name, "type", type, "date", LocalDate.now().format(DAY), "amount", amount));
        }

        Card card(String number) {
            return cards.stream().filter(c -> c.number.equals(number) && !c.lost).findFirst().orElse(null);
        }
    }

    static final class Token {
        String value;
        Member member;
        boolean expired, revoked;
    }

    static final class Message {
        final String to, kind, text, time;

        Message(String to, String kind, String text) {
            this.to = to;
            this.kind = kind;
            this.text = text;
            this.time = LocalDateTime.now().format(DATE_TIME);
        }
    }

    final Catalogue catalogue;
    final Map<String, Member> members = new LinkedHashMap<>(); // by member number
    final Map<String, Token> tokens = new LinkedHashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>(); // every issued card, owned or not
    final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Map<String, Object>> contactMessages = new ArrayList<>();
    final Map<String, byte[]> pictures = new LinkedHashMap<>();
    private int memberSeq = 1000000000, cardSeq = 1000, notificationSeq = 0;
    /** Set by the server: the message log also goes to stdout. */
    boolean echo = true;

    Accounts(Catalogue catalogue) {
        this.catalogue = catalogue;
        for (Catalogue.PoolCard p : catalogue.card_pool) issueCard(p.number, p.pin, p.balance);
        for (Catalogue.PoolVoucher p : catalogue.voucher_pool) {
            issueVoucher(p.number, p.pin, p.name, p.type, p.value, catalogue.today.plusDays(p.valid_days));
        }
        for (Catalogue.PoolCoupon p : catalogue.coupon_pool) {
            issueCoupon(p.number, catalogue.discount(p.discount), catalogue.today.plusDays(p.valid_days));
        }
    }

    // ---- issuing and seeding (also used by the test API) ----
    Card issueCard(String number, String pin, long balance) {
        Card c = new Card();
        c.number = number;
        c.pin = pin;
        c.issuedAt = LocalDate.now().format(YMD);
        if (balance != 0) c.record("05", "Opening balance", balance);
        cards.put(number, c);
        return c;
    }

    Voucher issueVoucher(String number, String pin, String name, String type, long value, LocalDate expires) {
        Voucher v = new Voucher();
        v.number = number;
        v.pin = pin;
        v.name = name;
        v.type = type;
        v.value = value;
        v.expires = expires;
        vouchers.put(number, v);
        return v;
    }

    Coupon issueCoupon(String number, Catalogue.Discount discount, LocalDate to) {
        if (discount == null) throw new IllegalArgumentException("unknown discount code for coupon " + number);
        Coupon c = new Coupon();
        c.number = number;
        c.discount = discount;
        c.from = catalogue.today.minusDays(1);
        c.to = to;
        coupons.put(number, c);
        return c;
    }

    Member createMember(String email, String password, String phone, String name) {
        Member m = new Member();
        m.no = String.valueOf(++memberSeq);
        m.email = email.toLowerCase();
        m.password = password;
        m.phone = phone;
        String[] names = name == null ? new String[]{""} : name.trim().split("\\s+", 2);
        m.first = names[0];
        m.last = names.length > 1 ? names[1] : "";
        m.joined = LocalDate.now().format(YMD);
        m.uuid = UUID.randomUUID().toString();
        members.put(m.no, m);
        return m;
    }

    void attachCard(Member m, Card c) {
        c.owner = m.no;
        c.enteredAt = LocalDateTime.now().format(DATE_TIME);
        c.disconnected = false;
        m.cards.add(c);
    }

    Card newCard(Member m, String pin) {
        String number;
        do {
            number = "6018" + String.format("%012d", ++cardSeq);
        } while (cards.containsKey(number));
        Card c = issueCard(number, pin, 0);
        attachCard(m, c);
        return c;
    }

    Member byEmail(String email) {
        if (email == null) return null;
        return members.values().stream().filter(m -> m.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    Member byPhone(String phone) {
        return members.values().stream().filter(m -> m.phone != null && m.phone.equals(phone)).findFirst().orElse(null);
    }

    Member byUuid(String uuid) {
        return members.values().stream().filter(m -> m.uuid.equals(uuid)).findFirst().orElse(null);
    }

    Member member(String emailOrNo) {
        Member m = members.get(emailOrNo);
        if (m == null) m = byEmail(emailOrNo);
        if (m == null) throw new IllegalArgumentException("no member " + emailOrNo);
        return m;
    }

    void send(String to, String kind, String text) {
        messages.add(new Message(to, kind, text));
        if (echo) System.out.println("[backend] " + kind + " to " + to + ": " + text);
    }

    void notify(Member m, String title, String body, String url) {
        Notification n = new Notification();
        n.id = "P" + (++notificationSeq);
        n.title = title;
        n.body = body;
        n.url = url;
        n.iconUrl = "https://cdn.cinema.example/uploads/notifications/member.png";
        n.date = LocalDateTime.now().format(DATE_TIME);
        m.inbox.add(0, n);
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    static String randomText(int n, String alphabet) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return b.toString();
    }

    // ---- tokens ----
    String issueToken(Member m) {
        Token t = new Token();
        t.value = randomText(40, "abcdefghijklmnopqrstuvwxyz0123456789");
        t.member = m;
        tokens.put(t.value, t);
        return t.value;
    }

    /** The bearer token of a request; "Bearer null" (the app's header when signed out) counts as none. */
    static String bearer(Req r) {
        for (String h : r.headerValues("Authorization")) {
            for (String piece : h.split(",")) {
                String p = piece.trim();
                if (p.regionMatches(true, 0, "Bearer ", 0, 7)) {
                    String t = p.substring(7).trim();
                    if (!t.isEmpty() && !t.equals("null")) return t;
                }
            }
        }
        return null;
    }

    /** For routes that need a signed-in member: 400 without a usable token, 401 once it has expired. */
    void requireMember(Req r) {
        String value = bearer(r);
        if (value == null) throw error(400, "Token not provided");
        Token t = tokens.get(value);
        if (t == null || t.revoked) throw error(400, "Token is invalid");
        if (t.expired) throw error(401, "Token has expired");
        r.member = t.member;
        r.token = value;
        String memberId = r.header("memberid");
        if (memberId != null && !memberId.equals(t.member.no) && echo) {
            System.out.println("[backend] note: memberid header " + memberId + " is not the signed-in member "
                    + t.member.no + "; the token decides");
        }
    }

    /** For public routes: the member, when a valid token or a known memberid header names one. */
    void optionalMember(Req r) {
        String value = bearer(r);
        Token t = value == null ? null : tokens.get(value);
        if (t != null && !t.revoked && !t.expired) {
            r.member = t.member;
            r.token = value;
        } else if (r.header("memberid") != null) {
            r.member = members.get(r.header("memberid"));
        }
    }

    /** For the top-up routes, which the app sends without a bearer token: the memberid header. */
    void memberById(Req r) {
        String id = r.header("memberid");
        Member m = id == null ? null : members.get(id);
        if (m == null) throw error(400, "Member not found");
        r.member = m;
    }

    // ---- account endpoints (AuthApi, form bodies; ApiStatus replies) ----
    Object checkEmail(Req r) {
        String email = validEmail(r.required("email"));
        // status true: no account uses this e-mail yet (the app then offers registration)
        return byEmail(email) == null ? status(true, "The email is available.")
                : status(false, "The email has already been registered.");
    }

    private static String validEmail(String email) {
        if (!EMAIL.matcher(email).matches()) throw error(400, "The email must be a valid email address.");
        return email.toLowerCase();
    }

    Object register(Req r) {
        boolean full = r.str("password") != null || r.str("pin") != null;
        String email = validEmail(r.required("email"));
        String phone = r.required("mobile_no");
        String name = r.required("name");
        if (!phone.matches("\\+?[0-9]{8,15}")) throw error(400, "The mobile no must be 8 to 15 digits.");
        String birthdate = r.str("birthdate");
        if (birthdate != null && Catalogue.parseDay(birthdate) == null) {
            throw error(400, "The birthdate must be a date in the format yyyyMMdd.");
        }
        String gender = r.str("gender");
        if (gender != null && !gender.equals("01") && !gender.equals("02")) {
            throw error(400, "The selected gender is invalid.");
        }
        String password = r.str("password"), pin = r.str("pin");
        if (full && (password == null || password.length() < 6)) {
            throw error(400, "The password must be at least 6 characters.");
        }
        if (full && (pin == null || !pin.matches("[0-9]{6}"))) throw error(400, "The pin must be 6 digits.");
        if (byEmail(email) != null) return status(false, "The email has already been taken.");
        if (byPhone(phone) != null) return status(false, "The mobile no has already been taken.");
        Card card = null;
        String cardNo = r.str("cgv_card_no");
        if (cardNo != null) {
            card = cards.get(cardNo);
            if (card == null) return status(false, "The card number is not valid.");
            if (card.owner != null) return status(false, "The card number is already registered.");
        }
        boolean generated = password == null;
        if (generated) password = randomText(8, "abcdefghjkmnpqrstuvwxyz23456789");
        Member m = createMember(email, password, phone, name);
        m.birthday = birthdate;
        m.gender = gender;
        if (r.str("address") != null) m.address = r.str("address");
        if (r.str("open_id") != null) m.openIds.add(account(r.str("open_id")));
        if (card != null) {
            attachCard(m, card);
            if (pin != null) card.pin = pin;
        } else {
            newCard(m, pin);
        }
        m.otp = digits(6);
        send(phone, "SMS", "Your verification code is " + m.otp + "."
                + (generated ? " Your password is " + password + "." : ""));
        return status(true, "Registration successful. Please verify your phone number.",
                "uuid", m.uuid, "password", generated ? password : null);
    }

    Object verifyAccount(Req r) {
        Member m = byUuid(r.required("uuid"));
        String otp = r.required("otp");
        if (m == null) return status(false, "Account not found.");
        if (m.verified) return status(true, "Your account is already verified.");
        if (!otp.equals(m.otp)) return status(false, "The verification code is invalid.");
        m.verified = true;
        m.otp = null;
        return status(true, "Your account has been verified.");
    }

    Object resendSms(Req r) {
        Member m = byUuid(r.required("uuid"));
        if (m == null) return status(false, "Account not found.");
        if (m.verified) return status(false, "Your account is already verified.");
        m.otp = digits(6);
        send(m.phone, "SMS", "Your verification code is " + m.otp + ".");
        return status(true, "A new verification code has been sent.");
    }

    Object forgotPassword(Req r) {
        Member m = byEmail(validEmail(r.required("email")));
        if (m == null) return status(false, "We can't find a user with that email address.");
        m.password = randomText(8, "abcdefghjkmnpqrstuvwxyz23456789");
        send(m.email, "MAIL", "Password reset: your new password is " + m.password
                + ". Please change it after you sign in.");
        return status(true, "We have e-mailed your new password.");
    }

    Object changePassword(Req r) {
        Member m = r.member;
        String email = r.required("email"), oldPassword = r.required("old_password");
        String newPassword = r.required("new_password");
        if (!m.email.equalsIgnoreCase(email)) return status(false, "The email does not match your account.");
        if (!oldPassword.equals(m.password)) return status(false, "Your current password is incorrect.");
        if (newPassword.length() < 6) return status(false, "The new password must be at least 6 characters.");
        m.password = newPassword;
        return status(true, "Your password has been changed.");
    }

    // ---- tokens (AuthApi2, api.cinema.example) ----
    Object login(Req r) {
        String email = r.str("email"), password = r.str("password"), openId = r.str("open_id");
        String logon = r.str("logon_cd");
        Member m = byEmail(email);
        boolean good;
        if (openId != null) {
            good = ("1_0".equals(logon) || "0_0".equals(logon)) && m != null && m.openIds.contains(account(openId));
        } else {
            good = m != null && password != null && password.equals(m.password);
        }
        if (!good) throw error(400, "The email or password you entered is incorrect");
        if (!m.verified) throw error(400, "Please verify your phone number first");
        return map("token", issueToken(m));
    }

    /**
     * The account a social sign-in's open_id names, as the provider's server tells it after checking the token: a
     * Google ID token (a JWT) by its issuer and subject, a Facebook access token by the app-scoped user id that it
     * begins with (see the Facebook sign-in stand-in); any other open_id as it is. Each sign-in hands out a new token,
     * so a member is known by the account, not by the token's text.
     */
    static String account(String openId) {
        String[] parts = openId.split("\\.");
        if (parts.length >= 2) {
            try {
                JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                if (claims.has("iss") && claims.has("sub")) {
                    return claims.get("iss").getAsString() + " " + claims.get("sub").getAsString();
                }
            } catch (RuntimeException notAJwt) {
                // taken as it is
            }
        }
        return openId.matches("[0-9]+\\|EAA.+") ? "facebook " + openId.substring(0, openId.indexOf('|')) : openId;
    }

    /** POST refresh with the old token in Authorization: a new token, or 500 when it can't be refreshed. */
    Object refresh(Req r) {
        String value = bearer(r);
        Token t = value == null ? null : tokens.get(value);
        if (t == null || t.revoked || t.member.refreshRefused) {
            return new Http.Reply(500, map("message", REFRESH_REFUSED, "status_code", 500), null);
        }
        t.revoked = true;
        return map("token", issueToken(t.member));
    }

    Object logout(Req r) {
        tokens.get(r.token).revoked = true;
        return map("message", "Successfully logged out", "data", true);
    }

    // ---- profile (ProfileApi) ----
    Object info(Req r) {
        return status(true, "Success", "RESULTS", profile(r.member));
    }

    Map<String, Object> profile(Member m) {
        List<Object> gifts = new ArrayList<>(), couponList = new ArrayList<>(), cardList = new ArrayList<>();
        for (Voucher v : m.vouchers) {
            if (v.used || v.expires.isBefore(LocalDate.now())) continue;
            gifts.add(map("GFTCERT_NO", v.number, "GFTCERT_CD", v.type, "GFTCERT_NM", v.name,
                    "GFTCERT_TYP_CD", v.type, "GFTCERT_TYP_NM", v.type.equals("02") ? "F&B" : "Movie",
                    "GFTCERT_KND_CD", "01", "GFTCERT_TGT_TYP_CD", v.type, "GFTCERT_QTY", 1,
                    "GFCERT_REG_DT", v.registeredAt, "GFCERT_AVL_TO_DY", v.expires.format(YMD)));
        }
        for (Coupon c : m.coupons) {
            if (c.used || c.to.isBefore(LocalDate.now())) continue;
            couponList.add(map("CPN_NO", c.number, "DSC_CD", c.discount.code, "DSC_NM", c.discount.name,
                    "DSC_TGT_CD", c.discount.target, "CPN_STATUS_CD", "01", "CPN_STATUS_NM", "Available",
                    "DSC_AVL_FR_DY", c.from.format(YMD), "DSC_AVL_TO_DY", c.to.format(YMD), "ISSU_DY", c.issuedAt,
                    "AUTH_NO", c.number.substring(Math.max(0, c.number.length() - 6)), "MANAGER_APRV_YN", "N",
                    "ON_CUST_NOTY_CONT", c.discount.description));
        }
        long walletTotal = 0;
        for (Card c : m.cards) {
            if (c.lost) continue;
            walletTotal += c.balance;
            cardList.add(map("CRD_ISSU_THAT_NM", "Online", "MBR_CRD_NM", "Member Card", "MBR_CRD_NO", c.number,
                    "REF_MBR_CRD_NO", c.number, "DATEENTERED", c.enteredAt, "MBR_CRD_STATUS_CD", "01",
                    "RM_AMT", c.balance, "MBR_CRD_STATUS_NM", "Active", "PIN_YN", c.pin == null ? "N" : "Y",
                    "ORD_TGT_YN", "Y", "MBR_CRD_CD", "01", "MBR_CRD_TYPE_NM", "Member Card",
                    "CRD_ISSUE_DY", c.issuedAt, "CRD_ISSUE_THAT", "000"));
        }
        Catalogue.City city = m.cityId == null ? null : catalogue.city(m.cityId);
        Card first = m.cards.stream().filter(c -> !c.lost).findFirst().orElse(null);
        Map<String, Object> data = map(
                "MBR_NO", m.no, "MBR_NM", m.name(), "FIRST_NM", m.first, "LAST_NM", m.last, "EMAIL_ID", m.email,
                "MOBILE_NO", m.phone, "BIRTHDAY", m.birthday == null ? "" : m.birthday,
                "BRTH_YN", m.birthday != null && m.birthday.endsWith(LocalDate.now().format(YMD).substring(4)) ? "Y" : "N",
                "SEC_CD", m.gender == null ? "" : m.gender, "PROFILE_PICT", m.picture, "ADDR_STREET", m.address,
                "ADDR_REGION_CD", city == null ? "" : city.id, "ADDR_REGION_NM", city == null ? "" : city.name,
                "MBR_GRD_CD", m.grade, "MBR_GRD_NM", m.grade.equals("01") ? "Basic" : "VIP",
                "MBR_TIER_CD", m.tier, "MBR_TIER_NM", m.tier.equals("01") ? "Regular" : "Gold",
                "MBR_STATUS_CD", "01", "MBR_CRD_NO", first == null ? null : first.number,
                "GIFT_CRD_NO", first == null ? null : first.number,
                "USE_ABL_PNT", m.points, "ACCU_POINT", m.pointsEarned, "AVAIL_EXPECT_PNT", 0, "EXPRING_POINT", 0,
                "MIN_USE_AVL_PNT", 0, "PNT_USE_UNIT", 1, "PNT_POLY_SEQ_NO", 1, "PWD_INPUT_PNT", 0,
                "GIFT_ABL_PNT", m.points /* the expiry tab's points valid until 31 March */, "USE_GIFT_AMT", 0, "PNT_USE_YN", "Y", "CPAY_RM_AMT", walletTotal,
                "EXCH_PNT", 0, "EXCH_AMT", 0, "MILEAGE_AMT", 0,
                "MBR_JOIN_TIME_REG_CD", "01", "MBR_JOIN_TIME_REG_NM", "Mobile App", "STAFF_YN", "N",
                "RIGID_CUST_YN", "N", "PASSWORD_YN", m.password == null ? "N" : "Y", "SITE_JOIN_DY", m.joined,
                "JOIN_THAT_NM", "Online");
        return map("ds_mbrList", data, "ds_GFT_LIST", gifts, "ds_CPN_LIST", couponList,
                "ds_VISTCRD_LIST", new ArrayList<>(), "ds_CRD_LIST", cardList);
    }

    Object editProfile(Req r) {
        r.member.first = r.required("first_name");
        r.member.last = r.str("last_name") == null ? "" : r.str("last_name");
        return done("Your profile has been updated.");
    }

    Object editAddress(Req r) {
        String address = r.required("address");
        Catalogue.City city = catalogue.city(r.required("city_id"));
        if (city == null) throw error(400, "The selected city is invalid.");
        r.member.address = address;
        r.member.cityId = city.id;
        return done("Your address has been updated.");
    }

    Object editPicture(Req r) {
        Http.Part picture = r.parts().get("profile_pict");
        if (picture == null || picture.data.length == 0) return status(false, "The profile picture is required.");
        String type = picture.contentType == null ? "" : picture.contentType;
        if (!type.startsWith("image/")) return status(false, "The profile picture must be an image.");
        String email = r.str("email");
        if (email != null && !email.equalsIgnoreCase(r.member.email)) {
            return status(false, "The email does not match your account.");
        }
        String ext = type.contains("png") ? "png" : "jpg";
        String name = r.member.no + "-" + (pictures.size() + 1) + "." + ext;
        pictures.put(name, picture.data);
        r.member.picture = r.base() + "uploads/profile/" + name;
        return status(true, "Your profile picture has been updated.");
    }

    Object changePin(Req r) {
        Card c = ownCard(r, r.required("card_number"));
        String oldPin = r.str("old_pin"), newPin = r.required("new_pin");
        if (c.pin != null && !c.pin.equals(oldPin)) throw error(400, "The PIN you entered is incorrect.");
        if (!newPin.matches("[0-9]{6}")) throw error(400, "The new PIN must be 6 digits.");
        c.pin = newPin;
        return done("Your PIN has been changed.");
    }

    Card ownCard(Req r, String number) {
        Card c = r.member.card(number);
        if (c == null) throw error(404, "Card not found.");
        return c;
    }

    Object payHistory(Req r) {
        List<Object> out = new ArrayList<>();
        for (Card c : r.member.cards) if (!c.lost) out.add(map("number", c.number, "transactions", c.history));
        return ok(map("cards", out));
    }

    Object pointHistory(Req r) {
        return ok(r.member.pointHistory);
    }

    Object qrCode(Req r) {
        Card c = ownCard(r, r.query("card_number"));
        if (c.disconnected) throw error(400, "This card is disconnected.");
        String payload = "PAY-" + c.number + "-" + (System.currentTimeMillis() / 1000);
        return ok(map("qr_code", Barcode.png(payload)));
    }

    // ---- member cards (MembershipCardApi) ----
    Object addCard(Req r) {
        String number = r.required("card_number"), pin = r.required("pin");
        Card c = cards.get(number);
        if (c == null || c.lost) throw error(404, "Card number not found.");
        if (r.member.no.equals(c.owner)) throw error(400, "This card is already in your account.");
        if (c.owner != null) throw error(400, "This card is registered to another member.");
        if (c.pin == null || !c.pin.equals(pin)) throw error(400, "The PIN you entered is incorrect.");
        attachCard(r.member, c);
        return done("The card has been added.");
    }

    Object reportLost(Req r) {
        Card c = ownCard(r, r.required("card_number"));
        if (c.pin == null || !c.pin.equals(r.str("pin"))) throw error(400, "The PIN you entered is incorrect.");
        c.lost = true;
        notify(r.member, "Card blocked", "Card " + c.number + " has been reported lost and blocked.", null);
        return done("The card has been reported lost.");
    }

    Object disconnect(Req r) {
        Card c = ownCard(r, r.required("card_number"));
        if (c.disconnected) throw error(400, "This card is already disconnected.");
        c.disconnected = true;
        return done("The card has been disconnected.");
    }

    Object reconnect(Req r) {
        Card c = ownCard(r, r.required("card_number"));
        if (!c.disconnected) throw error(400, "This card is already connected.");
        c.disconnected = false;
        return done("The card has been reconnected.");
    }

    Object disconnected(Req r) {
        List<Object> out = new ArrayList<>();
        for (Card c : r.member.cards) if (c.disconnected && !c.lost) out.add(map("card_number", c.number));
        return ok(out);
    }

    // ---- vouchers (VoucherApi) ----
    Object registerVoucher(Req r) {
        Voucher v = vouchers.get(r.required("voucher_number"));
        if (v == null) throw error(404, "Voucher number not found.");
        if (v.owner != null) throw error(400, "This voucher has already been registered.");
        if (!v.pin.equals(r.str("voucher_pin"))) throw error(400, "The voucher PIN is incorrect.");
        if (v.expires.isBefore(LocalDate.now())) throw error(400, "This voucher has expired.");
        giveVoucher(r.member, v);
        return done("The voucher has been registered.");
    }

    void giveVoucher(Member m, Voucher v) {
        v.owner = m.no;
        v.registeredAt = LocalDate.now().format(DAY);
        m.vouchers.add(v);
    }

    Map<String, Object> voucherJson(Voucher v) {
        return map("number", v.number, "expired_date", v.expires.format(DAY), "type", v.type, "name", v.name,
                "value", v.value);
    }

    Object voucherList(Req r) {
        List<Object> out = new ArrayList<>();
        for (String number : r.numbers("vouchers")) {
            Voucher v = vouchers.get(number);
            if (v != null && r.member.no.equals(v.owner) && !v.used) out.add(voucherJson(v));
        }
        return ok(out);
    }

    Object voucherDetail(Req r) {
        Voucher v = vouchers.get(r.param("voucherID"));
        if (v == null || !r.member.no.equals(v.owner)) throw error(404, "Voucher not found.");
        Map<String, Object> data = voucherJson(v);
        data.put("description", v.name + " worth Rp " + v.value + (v.type.equals("02") ? " for food and drinks." : " for one movie ticket."));
        data.put("terms_and_conditions", "<ul><li>Valid until " + v.expires.format(DAY) + ".</li><li>One voucher per "
                + (v.type.equals("02") ? "item" : "ticket") + ".</li><li>Not exchangeable for cash.</li></ul>");
        data.put("how_to_use", "<p>Choose Voucher on the payment screen, or show this barcode at the counter.</p>");
        data.put("barcode", Barcode.png(v.number));
        return ok(data);
    }

    // ---- e-coupons (CouponApi) ----
    Coupon registerCoupon(Member m, String number) {
        Coupon c = coupons.get(number);
        if (c == null) throw error(404, "Coupon number not found.");
        if (c.owner != null) throw error(400, "This coupon has already been registered.");
        if (c.to.isBefore(LocalDate.now())) throw error(400, "This coupon has expired.");
        giveCoupon(m, c);
        return c;
    }

    void giveCoupon(Member m, Coupon c) {
        c.owner = m.no;
        c.issuedAt = LocalDate.now().format(YMD);
        m.coupons.add(c);
    }

    Object registerMemberCoupon(Req r) {
        registerCoupon(r.member, r.required("coupon_number"));
        return done("The coupon has been registered.");
    }

    /** The member's coupon by number, or by discount code (coupons the app lists without a number). */
    Coupon ownCoupon(Member m, String numberOrCode) {
        for (Coupon c : m.coupons) if (c.number.equals(numberOrCode)) return c;
        for (Coupon c : m.coupons) if (!c.used && c.discount.code.equalsIgnoreCase(numberOrCode)) return c;
        return null;
    }

    Object couponDetail(Req r) {
        Coupon c = ownCoupon(r.member, r.param("couponID"));
        if (c == null) throw error(404, "Coupon not found.");
        return ok(map("barcode", Barcode.png(c.number), "number", c.number, "description", c.discount.description,
                "how_to_use", "<p>Choose E-Coupon on the payment screen and pick this coupon.</p>",
                "terms_and_conditions", "<ul><li>Valid from " + c.from.format(DAY) + " to " + c.to.format(DAY)
                        + ".</li><li>One coupon per order.</li></ul>"));
    }

    // ---- notifications (NotificationApi) ----
    private List<Notification> notifications(Member m) {
        List<Notification> out = new ArrayList<>(m.inbox);
        for (Catalogue.Notice b : catalogue.notifications) {
            Notification n = new Notification();
            n.id = b.id;
            n.title = b.title;
            n.body = b.body;
            n.iconUrl = b.icon_url;
            n.url = b.url;
            n.date = catalogue.today.minusDays(b.days_ago).atTime(9, 0).format(DATE_TIME);
            out.add(n);
        }
        out.removeIf(n -> m.deleted.contains(n.id));
        out.sort((a, b) -> b.date.compareTo(a.date));
        return out;
    }

    Object notificationList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Notification n : notifications(r.member)) {
            out.add(map("id", n.id, "title", n.title, "body", n.body, "icon_url", n.iconUrl, "date", n.date,
                    "url", n.url, "is_read", r.member.read.contains(n.id)));
        }
        return ok(out);
    }

    private Notification notification(Req r) {
        String id = r.param("notifID");
        return notifications(r.member).stream().filter(n -> n.id.equals(id)).findFirst()
                .orElseThrow(() -> error(404, "Notification not found."));
    }

    Object markRead(Req r) {
        r.member.read.add(notification(r).id);
        return done("The notification has been marked as read.");
    }

    Object deleteNotification(Req r) {
        r.member.deleted.add(notification(r).id);
        return done("The notification has been deleted.");
    }

    Object unreadCount(Req r) {
        long count = notifications(r.member).stream().filter(n -> !r.member.read.contains(n.id)).count();
        return ok(map("count", count));
    }

    // ---- app settings (AppSettingsApi) ----
    Object addDeviceToken(Req r) {
        r.member.deviceTokens.add(r.required("token"));
        return done("The device token has been saved.");
    }

    Object contactUs(Req r) {
        String name = r.required("name"), email = validEmail(r.required("email"));
        String phone = r.str("phone"), message = r.required("message");
        contactMessages.add(map("name", name, "email", email, "phone", phone, "message", message,
                "date", LocalDateTime.now().format(DATE_TIME)));
        send("callcenter@cinema.example", "MAIL", "Contact message from " + name + " <" + email + ">: " + message);
        return done("Thank you, your message has been sent.");
    }
}
