/*
 * Stand-in for the app's backend (https://cms.cinema.example/api/ and https://api.cinema.example/api/),
 * which cannot be had. This file: orders and payments. Seats are held by an order, then sold when it
 * is paid; snack orders; the price from seats, snacks, insurance, convenience fee and discounts.
 * The member wallet, points, vouchers and e-coupons are checked and charged here. Card, bank
 * transfer, e-wallet and convenience-store payments are billing services: they get their codes or
 * checkout URLs and the order stays unpaid until a test marks it paid (BackendServer.markOrderPaid).
 * Also tickets, transaction history, insurance claims and card top-ups.
 */
package cinema.backend;

import cinema.backend.Accounts.Card;
import cinema.backend.Accounts.Coupon;
import cinema.backend.Accounts.Member;
import cinema.backend.Accounts.Voucher;
import cinema.backend.Catalogue.Slot;
import cinema.backend.Http.Req;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static cinema.backend.Catalogue.DATE_TIME;
import static cinema.backend.Catalogue.DAY;
import static cinema.backend.Http.error;
import static cinema.backend.Http.map;
import static cinema.backend.Http.ok;

/**
 * Keeps every order and top-up in memory, under ids counted up from fixed starting numbers. An
 * order's totals are computed afresh on each call: line prices plus the per-seat insurance fee and
 * the method's convenience fee, minus the coupon and voucher discounts, floored at zero. An order
 * goes from held to awaiting_payment when a billing method is paid, and to paid through complete,
 * which marks its vouchers and coupon used, awards points and sends a notification. Seats count as
 * taken while their order is held, awaiting payment or paid. Vouchers and coupons are reserved
 * only while the order is held or awaiting payment. Orders turn expired, releasing what they hold,
 * only when sweep runs after their deadline.
 */
final class Orders {
    static final String HELD = "held", AWAITING = "awaiting_payment", PAID = "paid", FAILED = "failed",
            CANCELLED = "cancelled", EXPIRED = "expired";
    /** Payment routes the app reaches through a billing service (their pay only issues codes or URLs). */
    static final Set<String> BILLING = Set.of("credit-card", "bank-transfer", "go-pay", "dana", "cashbac",
            "kredivo", "alfamart", "indomaret");

    /** One seat, or one unit of a snack. */
    static final class Line {
        String seatId, row, number, grade, color, group, conceId, name, categoryId;
        int floor;
        long price, discount;
        String voucherNumber, discountName;
    }

    static final class Order {
        int id;
        Member member;
        boolean snack;
        Slot slot;
        String cinemaId;
        LocalDate saleDate;
        final List<Line> lines = new ArrayList<>();
        boolean insurance;
        Coupon coupon;
        String method, bankId, creditCard, status = HELD;
        Instant created = Instant.now(), expires;
        String completeDate, salesId, bookingCode, passKey, insuranceId, gatewayRef, gatewayTx;
        String vaBank, vaNumber, storeCode, checkoutUrl, deeplink, callbackUrl;
        boolean redeemed;

        boolean active() {
            return status.equals(HELD) || status.equals(AWAITING);
        }
    }

    static final class Topup {
        long id;
        Member member;
        Card card;
        long amount;
        String method, bankId, status = HELD, expires, completeDate, salesId, bookingCode, gatewayRef, gatewayTx;
        String vaBank, vaNumber, callbackUrl;
    }

    private final Catalogue catalogue;
    private final Accounts accounts;
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Long, Topup> topups = new LinkedHashMap<>();
    private int orderSeq = 5000, salesSeq = 0;
    private long topupSeq = 70000;

    Orders(Catalogue catalogue, Accounts accounts) {
        this.catalogue = catalogue;
        this.accounts = accounts;
    }

    // ---- state over all orders ----
    /** Unpaid orders past their deadline expire, which frees their seats, vouchers and coupon. */
    void sweep() {
        Instant now = Instant.now();
        for (Order o : orders.values()) {
            if (o.active() && o.expires.isBefore(now)) o.status = EXPIRED;
        }
    }

    Set<String> takenSeats(int slotId) {
        Set<String> out = new HashSet<>();
        for (Order o : orders.values()) {
            if (o.slot != null && o.slot.id == slotId && (o.active() || o.status.equals(PAID))) {
                for (Line l : o.lines) out.add(l.seatId);
            }
        }
        return out;
    }

    int remainingSeats(Slot s) {
        return catalogue.seatIndex(s.auditorium.layout).size() - takenSeats(s.id).size();
    }

    /** Watched: a paid ticket for the movie whose show has started, or that was scanned at the gate. */
    boolean watched(Member m, String movieId) {
        return orders.values().stream().anyMatch(o -> o.member == m && o.status.equals(PAID) && o.slot != null
                && o.slot.movie.id.equals(movieId)
                && (o.redeemed || o.slot.startsAt().isBefore(LocalDateTime.now())));
    }

    // ---- prices ----
    long subTotal(Order o) {
        return o.lines.stream().mapToLong(l -> l.price).sum();
    }

    long insuranceFee(Order o) {
        return o.insurance ? catalogue.insurance_fee_per_seat * o.lines.size() : 0;
    }

    long convenienceFee(Order o) {
        return o.method == null ? 0 : catalogue.fees.getOrDefault(o.method, 0L);
    }

    private List<Line> targetLines(Order o, String target) {
        List<Line> out = new ArrayList<>();
        for (Line l : o.lines) if ((l.seatId != null) == "01".equals(target)) out.add(l);
        return out;
    }

    long couponDiscount(Order o) {
        if (o.coupon == null) return 0;
        Catalogue.Discount d = o.coupon.discount;
        List<Line> lines = targetLines(o, d.target);
        long base = lines.stream().mapToLong(l -> l.price).sum();
        switch (d.kind) {
            case "percent":
                return base * d.value / 100;
            case "amount":
                return Math.min(d.value, base);
            default: // free_items: the cheapest lines are free
                return lines.stream().mapToLong(l -> l.price).sorted().limit(d.value).sum();
        }
    }

    long total(Order o) {
        long lineDiscounts = o.lines.stream().mapToLong(l -> l.discount).sum();
        return Math.max(0, subTotal(o) + insuranceFee(o) + convenienceFee(o) - couponDiscount(o) - lineDiscounts);
    }

    // ---- JSON ----
    Map<String, Object> bookData(Order o) {
        List<Object> items = new ArrayList<>(), conces = new ArrayList<>();
        for (Line l : o.lines) {
            if (l.seatId != null) {
                items.add(map("price", l.price, "seat_number", l.number, "seat_row_name", l.row,
                        "discount_name", l.discountName, "real_discount_value", l.discount,
                        "voucher_number", l.voucherNumber));
            } else {
                conces.add(map("id", l.conceId, "name", l.name, "conce_category_id", l.categoryId,
                        "cinema_id", o.cinemaId, "conce_id", l.conceId, "sale_date", o.saleDate.format(DAY),
                        "voucher_number", l.voucherNumber, "discount_name", l.discountName,
                        "real_discount_value", l.discount, "price", l.price));
            }
        }
        Catalogue.Cinema cinema = catalogue.cinema(o.cinemaId);
        Map<String, Object> data = map("id", o.id, "status", o.status, "booking_code", o.bookingCode,
                "virtual_account_bank_name", o.vaBank, "virtual_account_bank_number", o.vaNumber,
                "alfamart_payment_code", "alfamart".equals(o.method) ? o.storeCode : null,
                "indomaret_payment_code", "indomaret".equals(o.method) ? o.storeCode : null,
                "expired_date", LocalDateTime.ofInstant(o.expires, ZoneId.systemDefault()).format(DATE_TIME),
                "complete_date", o.completeDate, "sub_total_amount", subTotal(o), "total_amount", total(o),
                "insurance_fee", insuranceFee(o), "convenience_fee", convenienceFee(o), "pass_key", o.passKey,
                "sales_id", o.salesId, "cinema_name", cinema.name, "payment_method", methodName(o.method),
                "payment_gateway_reference_number", o.gatewayRef, "payment_gateway_transaction_id", o.gatewayTx,
                "dana_checkouturl", "dana".equals(o.method) ? o.checkoutUrl : null,
                "kredivo_checkouturl", "kredivo".equals(o.method) ? o.checkoutUrl : null,
                "gopay_deeplink", "go-pay".equals(o.method) ? o.deeplink : null,
                "cashbac_deeplink", "cashbac".equals(o.method) ? o.deeplink : null,
                "credit_card_callback_url", o.callbackUrl,
                "coupon_number", o.coupon == null ? null : o.coupon.number,
                "discount_code", o.coupon == null ? null : o.coupon.discount.code,
                "discount_name", o.coupon == null ? null : o.coupon.discount.name,
                "discount_value", couponDiscount(o), "items", items, "conces", conces,
                "coupons", usableCoupons(o), "vouchers", usableVouchers(o));
        if (o.slot != null) {
            data.putAll(map("movie_name", o.slot.movie.name, "movie_image_url", o.slot.movie.image_url,
                    "auditorium_name", o.slot.auditorium.name, "schedule_date", o.slot.date.format(DAY),
                    "schedule_start_time", o.slot.start, "schedule_end_time", o.slot.end,
                    "movie_format", o.slot.show.format, "movie_schedule_id", o.slot.id));
        } else {
            data.put("schedule_date", o.saleDate.format(DAY));
        }
        return data;
    }

    /** The payment method as the app reads it back (PendingInfoActivity: "Bank Transfer", "ALFAMART", "INDOMARET"). */
    static String methodName(String method) {
        return "bank-transfer".equals(method) ? "Bank Transfer" : "alfamart".equals(method) ? "ALFAMART"
                : "indomaret".equals(method) ? "INDOMARET" : method;
    }

    private Object reply(Order o) {
        return ok(bookData(o));
    }

    // ---- vouchers and coupons usable on an order ----
    private boolean reservedElsewhere(Order o, String voucherNumber, Coupon coupon) {
        for (Order other : orders.values()) {
            if (other == o || !other.active()) continue;
            if (coupon != null && other.coupon == coupon) return true;
            for (Line l : other.lines) if (voucherNumber != null && voucherNumber.equals(l.voucherNumber)) return true;
        }
        return false;
    }

    private List<Object> usableVouchers(Order o) {
        List<Object> out = new ArrayList<>();
        for (Voucher v : o.member.vouchers) {
            if (!v.used && !v.expires.isBefore(LocalDate.now()) && !reservedElsewhere(o, v.number, null)) {
                out.add(accounts.voucherJson(v));
            }
        }
        return out;
    }

    private List<Object> usableCoupons(Order o) {
        List<Object> out = new ArrayList<>();
        for (Coupon c : o.member.coupons) {
            int lines = targetLines(o, c.discount.target).size();
            if (!c.used && !c.to.isBefore(LocalDate.now()) && lines > 0 && lines >= c.discount.min_items
                    && !reservedElsewhere(o, null, c)) {
                out.add(map("number", c.number, "discount", c.discount.code, "name", c.discount.name,
                        "type", c.discount.target, "expired_date", c.to.format(DAY)));
            }
        }
        return out;
    }

    // ---- booking ----
    private Order newOrder(Member m) {
        Order o = new Order();
        o.id = ++orderSeq;
        o.member = m;
        o.expires = o.created.plusSeconds(60L * catalogue.hold_minutes);
        orders.put(o.id, o);
        return o;
    }

    /** POST seats/book {movie_schedule_id, date, movie_id, seats:[{id}]}: holds the seats in a new order. */
    Object bookSeats(Req r) {
        Slot slot = catalogue.slot((int) r.number("movie_schedule_id"));
        if (slot == null) throw error(404, "Schedule not found.");
        String date = r.str("date"), movieId = r.str("movie_id");
        if (date != null && !date.equals("0") && !slot.date.equals(Catalogue.parseDay(date))) {
            throw error(400, "The date does not match the schedule.");
        }
        if (movieId != null && !movieId.equals(slot.movie.id)) throw error(400, "The movie does not match the schedule.");
        if (slot.startsAt().isBefore(LocalDateTime.now())) throw error(400, "This show has already started.");
        List<String> ids = new ArrayList<>();
        com.google.gson.JsonElement seats = r.json().get("seats");
        if (seats != null && seats.isJsonArray()) {
            for (com.google.gson.JsonElement e : seats.getAsJsonArray()) {
                if (e.isJsonObject() && e.getAsJsonObject().has("id")) ids.add(e.getAsJsonObject().get("id").getAsString());
            }
        }
        Set<String> chosen = new LinkedHashSet<>(ids);
        if (chosen.isEmpty()) throw error(400, "Choose at least one seat.");
        if (chosen.size() > catalogue.max_seats) throw error(400, "You can book at most " + catalogue.max_seats + " seats.");
        Map<String, Catalogue.SeatDef> map = catalogue.seatIndex(slot.auditorium.layout);
        Set<String> taken = takenSeats(slot.id);
        for (String id : chosen) {
            Catalogue.SeatDef s = map.get(id);
            if (s == null) throw error(400, "Seat " + id + " does not exist.");
            if (taken.contains(id)) throw error(400, "Seat " + id + " is no longer available.");
            if (s.group != null) {
                for (Catalogue.SeatDef mate : map.values()) {
                    if (s.group.equals(mate.group) && !chosen.contains(mate.id)) {
                        throw error(400, "Seat " + id + " is a couple seat: book it together with " + mate.id + ".");
                    }
                }
            }
        }
        Order o = newOrder(r.member);
        o.slot = slot;
        o.cinemaId = slot.cinema.id;
        for (String id : chosen) {
            Catalogue.SeatDef s = map.get(id);
            Catalogue.Grade g = catalogue.seat_grades.get(s.gradeKey);
            Line l = new Line();
            l.seatId = s.id;
            l.row = s.row;
            l.number = s.number;
            l.floor = s.floor;
            l.grade = g.grade;
            l.color = g.color;
            l.group = s.group;
            l.price = catalogue.price(slot.type, slot.date, s);
            o.lines.add(l);
        }
        return reply(o);
    }

    /** POST conce/book {cinema_id, orderData:{conce_id: quantity}, sale_date}: a snack order. */
    Object bookSnacks(Req r) {
        Catalogue.Cinema cinema = catalogue.cinema(r.required("cinema_id"));
        if (cinema == null) throw error(404, "Cinema not found.");
        LocalDate day = Catalogue.parseDay(r.required("sale_date"));
        if (day == null || day.isBefore(LocalDate.now())) throw error(400, "The sale date must be today or later.");
        com.google.gson.JsonObject data = r.object("orderData");
        List<Line> lines = new ArrayList<>();
        for (Map.Entry<String, com.google.gson.JsonElement> e : data.entrySet()) {
            Catalogue.Snack snack = catalogue.snack(e.getKey());
            if (snack == null) throw error(404, "Item " + e.getKey() + " not found.");
            int qty = e.getValue().getAsInt();
            if (qty < 0 || qty > 10) throw error(400, "The quantity of " + snack.name + " must be 0 to 10.");
            for (int i = 0; i < qty; i++) {
                Line l = new Line();
                l.conceId = snack.conce_id;
                l.name = snack.name;
                l.categoryId = catalogue.categoryOf(snack).id;
                l.price = snack.price;
                lines.add(l);
            }
        }
        if (lines.isEmpty()) throw error(400, "Choose at least one item.");
        Order o = newOrder(r.member);
        o.snack = true;
        o.cinemaId = cinema.id;
        o.saleDate = day;
        o.lines.addAll(lines);
        return reply(o);
    }

    /** The member's order named by the body's order_id. */
    private Order own(Req r) {
        return own(r, r.orderId());
    }

    private Order own(Req r, int id) {
        Order o = orders.get(id);
        if (o == null || o.member != r.member) throw error(404, "Order not found.");
        return o;
    }

    private Order payable(Req r) {
        Order o = own(r);
        switch (o.status) {
            case PAID:
                throw error(400, "This order has already been paid.");
            case CANCELLED:
                throw error(400, "This order has been cancelled.");
            case EXPIRED:
                throw error(400, "This order has expired.");
            case FAILED:
                throw error(400, "The payment for this order has failed.");
            default:
                return o;
        }
    }

    Object getOrder(Req r) {
        return reply(own(r, Browse.parseId(r.param("orderID"))));
    }

    Object cancel(Req r) {
        Order o = own(r);
        if (o.status.equals(PAID)) throw error(400, "A paid order cannot be cancelled.");
        if (o.active()) o.status = CANCELLED;
        return reply(o);
    }

    Object insurance(Req r, boolean on) {
        Order o = payable(r);
        if (on && o.snack) throw error(400, "Insurance is only available for movie tickets.");
        o.insurance = on;
        return reply(o);
    }

    // ---- completing an order ----
    /** Marks the order paid: seats sold, vouchers and coupon used, points earned, ticket issued. */
    void complete(Order o, String method) {
        o.status = PAID;
        if (method != null) o.method = method;
        o.completeDate = LocalDateTime.now().format(DATE_TIME);
        o.salesId = LocalDate.now().format(Catalogue.YMD).substring(2) + String.format("%04d", ++salesSeq);
        o.bookingCode = Accounts.randomText(8, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
        o.passKey = Accounts.randomText(6, "0123456789");
        if (o.insurance) o.insuranceId = "INS" + o.salesId;
        for (Line l : o.lines) {
            if (l.voucherNumber != null) accounts.vouchers.get(l.voucherNumber).used = true;
        }
        if (o.coupon != null) o.coupon.used = true;
        long paid = total(o);
        if (paid > 0 && !"cgv-point".equals(o.method)) {
            long earned = paid * catalogue.point_earn_percent / 100;
            if (earned > 0) o.member.recordPoints("02", "Earned from order " + o.bookingCode, earned);
        }
        String what = o.slot != null ? o.slot.movie.name + " at " + o.slot.cinema.name + ", "
                + o.slot.date.format(DAY) + " " + o.slot.start : "food and drinks at " + catalogue.cinema(o.cinemaId).name;
        accounts.notify(o.member, "Booking confirmed", "Your booking " + o.bookingCode + " for " + what
                + " is confirmed.", "cgv://upcoming-tickets/" + o.salesId);
    }

    void fail(Order o) {
        o.status = FAILED;
        accounts.notify(o.member, "Payment failed", "The payment for order " + o.id + " has failed.", null);
    }

    // ---- member wallet and points ----
    Object select(Req r, String method) {
        Order o = payable(r);
        if (method.equals("bank-transfer")) {
            Catalogue.Bank bank = catalogue.bank(r.required("bank_id"));
            if (bank == null) throw error(400, "The selected bank is invalid.");
            o.bankId = bank.id;
        }
        // The card screen selects its method as it opens, before a number is typed (sent empty), then with the number.
        if (method.equals("credit-card") && r.str("credit_card_number") != null) {
            o.creditCard = cardNumber(r.str("credit_card_number"));
        }
        o.method = method;
        return reply(o);
    }

    private static String cardNumber(String value) {
        String digits = value.replaceAll("[\\s-]", "");
        if (!digits.matches("[0-9]{13,19}")) throw error(400, "The credit card number is invalid.");
        return digits;
    }

    private Card pinCard(Req r, Card c, String pin) {
        if (c.lost) throw error(400, "This card has been blocked.");
        if (c.disconnected) throw error(400, "This card is disconnected.");
        if (c.pin == null) throw error(400, "Set a PIN for this card first.");
        if (!c.pin.equals(pin)) throw error(400, "The PIN you entered is incorrect.");
        return c;
    }

    /** POST orders/cgv-pay/pay: the member card's balance pays the whole order. */
    Object payWallet(Req r) {
        Order o = payable(r);
        Card c = pinCard(r, accounts.ownCard(r, r.required("card_number")), r.required("pin"));
        o.method = "cgv-pay";
        long total = total(o);
        if (c.balance < total) throw error(400, "Insufficient balance on card " + c.number + ".");
        c.record("03", "Payment for order " + o.id, -total);
        complete(o, "cgv-pay");
        return reply(o);
    }

    /** POST orders/cgv-point/pay: points (1 point = Rp 1) pay the whole order; the PIN of a member card. */
    Object payPoints(Req r) {
        Order o = payable(r);
        String pin = r.required("pin");
        boolean pinOk = r.member.cards.stream().anyMatch(c -> !c.lost && !c.disconnected && pin.equals(c.pin));
        if (!pinOk) throw error(400, "The PIN you entered is incorrect.");
        o.method = "cgv-point";
        long total = total(o);
        if (r.member.points < total) throw error(400, "Insufficient points.");
        r.member.recordPoints("01", "Payment for order " + o.id, -total);
        complete(o, "cgv-point");
        return reply(o);
    }

    // ---- vouchers ----
    /** Puts the vouchers on the order's lines: each on the dearest free line of its type (01 seat, 02 snack). */
    private void applyVouchers(Order o, List<String> numbers) {
        for (Line l : o.lines) {
            l.voucherNumber = null;
            l.discountName = null;
            l.discount = 0;
        }
        for (String number : new LinkedHashSet<>(numbers)) {
            Voucher v = accounts.vouchers.get(number);
            if (v == null || !o.member.no.equals(v.owner)) throw error(404, "Voucher " + number + " not found.");
            if (v.used) throw error(400, "Voucher " + number + " has already been used.");
            if (v.expires.isBefore(LocalDate.now())) throw error(400, "Voucher " + number + " has expired.");
            if (reservedElsewhere(o, number, null)) throw error(400, "Voucher " + number + " is in use on another order.");
            Line target = targetLines(o, v.type).stream().filter(l -> l.voucherNumber == null)
                    .max(Comparator.comparingLong(l -> l.price)).orElse(null);
            if (target == null) throw error(400, "Voucher " + number + " cannot be used for this order.");
            target.voucherNumber = number;
            target.discountName = v.name;
            target.discount = v.value <= 0 ? target.price : Math.min(v.value, target.price);
        }
    }

    /** POST orders/voucher/select: the order with the member's usable vouchers (its "vouchers" list). */
    Object selectVoucher(Req r) {
        return reply(payable(r));
    }

    /** POST orders/voucher/validate: checks the chosen vouchers and applies them to the order's lines. */
    Object validateVoucher(Req r) {
        Order o = payable(r);
        applyVouchers(o, r.numbers("vouchers"));
        return reply(o);
    }

    /** POST orders/voucher/pay: applies the vouchers; when they cover the total the order is paid. */
    Object payVoucher(Req r) {
        Order o = payable(r);
        List<String> numbers = r.numbers("vouchers");
        if (!numbers.isEmpty()) applyVouchers(o, numbers);
        if (o.lines.stream().noneMatch(l -> l.voucherNumber != null)) throw error(400, "Choose a voucher first.");
        o.method = null;
        if (total(o) <= 0) complete(o, "voucher");
        return reply(o);
    }

    // ---- e-coupons ----
    private void applyCoupon(Order o, String number, String discountCode) {
        Coupon c = accounts.ownCoupon(o.member, number != null ? number : discountCode);
        if (c == null) throw error(404, "Coupon not found.");
        if (c.used) throw error(400, "This coupon has already been used.");
        if (c.to.isBefore(LocalDate.now()) || c.from.isAfter(LocalDate.now())) throw error(400, "This coupon is not valid today.");
        if (discountCode != null && !discountCode.equalsIgnoreCase(c.discount.code)) {
            throw error(400, "The coupon does not match the discount code.");
        }
        int lines = targetLines(o, c.discount.target).size();
        if (lines == 0) throw error(400, "This coupon cannot be used for this order.");
        if (lines < c.discount.min_items) {
            throw error(400, "This coupon needs at least " + c.discount.min_items + " items of its kind in the order.");
        }
        if (reservedElsewhere(o, null, c)) throw error(400, "This coupon is in use on another order.");
        o.coupon = c;
    }

    /** POST orders/coupon/select: the order with the member's usable coupons (its "coupons" list). */
    Object selectCoupon(Req r) {
        return reply(payable(r));
    }

    Object uncheckCoupon(Req r) {
        Order o = payable(r);
        o.coupon = null;
        return reply(o);
    }

    /** POST orders/coupon/validate: checks the coupon and puts its discount on the order. */
    Object validateCoupon(Req r) {
        Order o = payable(r);
        String number = r.str("coupon_number"), code = r.str("discount_code");
        if (number == null && code == null) throw error(400, "The coupon number field is required.");
        applyCoupon(o, number, code);
        return reply(o);
    }

    /** POST orders/coupon/pay: applies the coupon; when it covers the total the order is paid. */
    Object payCoupon(Req r) {
        Order o = payable(r);
        String number = r.str("coupon_number"), code = r.str("discount_code");
        if (number != null || code != null) applyCoupon(o, number, code);
        if (o.coupon == null) throw error(400, "Choose a coupon first.");
        o.method = null;
        if (total(o) <= 0) complete(o, "coupon");
        return reply(o);
    }

    /** POST orders/coupon/register {coupon_number, order_id}: adds a coupon to the member for this order. */
    Object registerOrderCoupon(Req r) {
        Order o = payable(r);
        Coupon c = accounts.registerCoupon(r.member, r.required("coupon_number"));
        if (targetLines(o, c.discount.target).isEmpty()) {
            throw error(400, "The coupon has been registered, but it cannot be used for this order.");
        }
        return reply(o);
    }

    // ---- billing payments: codes and URLs only; paid when a test marks the order paid ----
    Object payBilling(Req r, String method) {
        Order o = payable(r);
        if (method.equals("credit-card")) {
            if (r.str("credit_card_number") != null) o.creditCard = cardNumber(r.str("credit_card_number"));
            if (o.creditCard == null) throw error(400, "The credit card number field is required.");
            checkExpiry(r.required("credit_card_expiry_date"));
        }
        if (method.equals("bank-transfer") && o.bankId == null) throw error(400, "Choose a bank first.");
        o.method = method;
        o.status = AWAITING;
        o.expires = Instant.now().plusSeconds(60L * catalogue.payment_minutes);
        o.gatewayRef = "ORD" + o.id;
        o.gatewayTx = "TX" + Accounts.randomText(14, "0123456789");
        o.vaBank = o.vaNumber = o.storeCode = o.checkoutUrl = o.deeplink = o.callbackUrl = null;
        long total = total(o);
        switch (method) {
            case "bank-transfer":
                Catalogue.Bank bank = catalogue.bank(o.bankId);
                o.vaBank = bank.name;
                o.vaNumber = bank.va_prefix + String.format("%011d", o.id);
                break;
            case "credit-card":
                o.callbackUrl = r.base() + "api/orders/credit-card/callback?order_id=" + o.id;
                break;
            case "alfamart":
            case "indomaret":
                o.storeCode = (method.equals("alfamart") ? "8801" : "8802") + String.format("%012d", o.id);
                break;
            case "dana":
                o.checkoutUrl = "https://m.dana.example/checkout?merchant_order=" + o.gatewayRef + "&amount=" + total
                        + "&return_url=" + r.base() + "api/orders/dana/callback/" + o.id;
                break;
            case "kredivo":
                o.checkoutUrl = "https://pay.kredivo.example/checkout/" + o.gatewayTx + "?return_url=" + r.base()
                        + "api/orders/kredivo/callback/" + o.id;
                break;
            case "go-pay":
                o.deeplink = "gojek://gopay/merchanttransfer?tref=" + o.gatewayTx + "&amount=" + total
                        + "&callback_url=cgv://booking-complete?order_id=" + o.id;
                break;
            default: // cashbac
                o.deeplink = "cashbac://pay?merchantrefId=" + o.id + "&amount=" + total
                        + "&callback_url=cgv://booking-complete";
        }
        return reply(o);
    }

    private static void checkExpiry(String yymm) {
        if (!yymm.matches("[0-9]{4}")) throw error(400, "The credit card expiry date must be YYMM.");
        int year = 2000 + Integer.parseInt(yymm.substring(0, 2)), month = Integer.parseInt(yymm.substring(2));
        if (month < 1 || month > 12) throw error(400, "The credit card expiry date must be YYMM.");
        if (LocalDate.of(year, month, 1).plusMonths(1).isBefore(LocalDate.now().plusDays(1))) {
            throw error(400, "The credit card has expired.");
        }
    }

    /** The pages a payment page returns to (credit-card, DANA, Kredivo): the order as BookResponse JSON. */
    Object callback(Req r) {
        String id = r.param("id") != null ? r.param("id") : r.query("order_id");
        Order o = id == null ? null : orders.get(Browse.parseId(id));
        if (o == null) throw error(404, "Order not found.");
        return reply(o);
    }

    // ---- tickets, transactions, insurance ----
    private List<Order> paid(Member m) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.member == m && o.status.equals(PAID)) out.add(o);
        return out;
    }

    private LocalDate day(Order o) {
        return o.slot != null ? o.slot.date : o.saleDate;
    }

    Map<String, Object> ticketJson(Order o) {
        List<Object> seats = new ArrayList<>();
        List<Object> conces = new ArrayList<>();
        for (Line l : o.lines) {
            if (l.seatId != null) {
                seats.add(map("id", l.seatId, "number", l.number, "row_name", l.row, "floor", l.floor, "price", l.price,
                        "color", l.color, "grade", l.grade, "group", l.group, "is_seat", true, "is_available", false));
            } else {
                conces.add(map("id", l.conceId, "name", l.name, "conce_category_id", l.categoryId,
                        "cinema_id", o.cinemaId, "conce_id", l.conceId, "sale_date", o.saleDate.format(DAY),
                        "voucher_number", l.voucherNumber, "discount_name", l.discountName,
                        "real_discount_value", l.discount, "price", l.price));
            }
        }
        Map<String, Object> t = map("cinema_name", catalogue.cinema(o.cinemaId).name, "pass_key", o.passKey,
                "sales_id", o.salesId, "sales_id_barcode", Barcode.png(o.salesId), "is_redeemed", o.redeemed,
                "booking_code", o.bookingCode, "seats", seats, "conces", conces);
        if (o.slot != null) {
            t.putAll(map("auditorium_name", o.slot.auditorium.name, "movie_name", o.slot.movie.name,
                    "movie_image_url", o.slot.movie.image_url, "movie_format", o.slot.show.format,
                    "movie_duration", o.slot.movie.duration, "movie_censor_rating", o.slot.movie.censor_rating,
                    "movie_date", o.slot.date.format(DAY), "movie_start_time", o.slot.start,
                    "movie_end_time", o.slot.end));
        } else {
            t.putAll(map("pickup_date", o.saleDate.format(DAY), "product_name", "Food & Drinks",
                    "movie_date", o.saleDate.format(DAY)));
        }
        return t;
    }

    private List<Order> upcoming(Member m) {
        List<Order> out = new ArrayList<>();
        for (Order o : paid(m)) if (!o.redeemed && !day(o).isBefore(LocalDate.now())) out.add(o);
        out.sort(Comparator.comparing((Order o) -> day(o)).thenComparing(o -> o.slot == null ? "" : o.slot.start));
        return out;
    }

    Object upcomingTickets(Req r) {
        List<Object> out = new ArrayList<>();
        for (Order o : upcoming(r.member)) out.add(ticketJson(o));
        return ok(out);
    }

    Object upcomingCount(Req r) {
        List<Order> list = upcoming(r.member);
        String image = list.isEmpty() ? "" : list.get(0).slot != null ? list.get(0).slot.movie.image_url
                : "https://cdn.cinema.example/uploads/concessions/" + list.get(0).lines.get(0).conceId + ".png";
        return ok(map("count", list.size(), "image_url", image));
    }

    Object ticket(Req r) {
        String id = r.param("id");
        Order o = paid(r.member).stream().filter(x -> x.salesId.equals(id)).findFirst()
                .orElseThrow(() -> error(404, "Ticket not found."));
        return ok(ticketJson(o));
    }

    /** Paid orders (is_complete "1", sales_id) and orders awaiting a billing payment ("0", sales_id = order id). */
    Object transactions(Req r) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.member == r.member && (o.status.equals(PAID) || o.status.equals(AWAITING))) list.add(o);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : list) {
            boolean done = o.status.equals(PAID);
            String when = done ? o.completeDate : LocalDateTime.ofInstant(o.created, ZoneId.systemDefault()).format(DATE_TIME);
            out.add(map("is_complete", done ? "1" : "0",
                    "name", o.slot != null ? o.slot.movie.name : "Food & Drinks",
                    "movie_date", day(o).format(DAY), "movie_start_time", o.slot != null ? o.slot.start : "00:00",
                    "movie_end_time", o.slot != null ? o.slot.end : "23:59",
                    "cinema_name", catalogue.cinema(o.cinemaId).name, "type", o.snack ? "2" : "1",
                    "amount", total(o), "transaction_date", when.substring(0, 10), "transaction_time", when.substring(11),
                    "sales_id", done ? o.salesId : String.valueOf(o.id),
                    "insurance_id", o.insuranceId == null ? "" : o.insuranceId));
        }
        out.sort(Comparator.comparing((Map<String, Object> t) -> t.get("transaction_date") + " " + t.get("transaction_time"))
                .reversed());
        return ok(out);
    }

    Object claimInsurance(Req r) {
        String id = r.param("insuranceID");
        Order o = paid(r.member).stream().filter(x -> id.equals(x.insuranceId)).findFirst()
                .orElseThrow(() -> error(404, "Insurance not found."));
        boolean open = o.slot.startsAt().isAfter(LocalDateTime.now());
        return ok(map("status", open ? "open" : "closed",
                "claimUrl", open ? "https://www.cinema.example/tiketaman/claim/" + o.insuranceId : ""));
    }

    // ---- top-ups (sent without a bearer token: the memberid header names the member) ----
    Map<String, Object> topupData(Topup t) {
        long fee = t.method == null ? 0 : catalogue.topup_fees.getOrDefault(t.method, 0L);
        return map("id", t.id, "status", t.status, "card_number", t.card.number, "expired_date", t.expires,
                "payment_method", t.method, "sub_total_amount", t.amount, "additional_value", 0,
                "convenience_fee", fee, "total_amount", t.amount + fee, "sales_id", t.salesId,
                "booking_code", t.bookingCode, "payment_gateway_reference_number", t.gatewayRef,
                "payment_gateway_transaction_id", t.gatewayTx, "credit_card_callback_url", t.callbackUrl,
                "virtual_account_bank_name", t.vaBank, "virtual_account_bank_number", t.vaNumber,
                "complete_date", t.completeDate);
    }

    private Topup ownTopup(Req r, String id) {
        Topup t;
        try {
            t = topups.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            t = null;
        }
        if (t == null || t.member != r.member) throw error(404, "Top-up not found.");
        return t;
    }

    /** POST top-ups/{method}/select: a new top-up (or the one named by top_up_id) for a card and amount. */
    Object selectTopup(Req r, String method) {
        String id = r.str("top_up_id");
        Topup t = id == null || id.equals("0") ? null : ownTopup(r, id);
        if (t != null && !t.status.equals(HELD)) throw error(400, "This top-up can no longer be changed.");
        Card card = accounts.ownCard(r, r.required("card_number"));
        if (card.disconnected) throw error(400, "This card is disconnected.");
        long amount = r.number("amount");
        if (!catalogue.topup_amounts.contains(amount)) throw error(400, "The top-up amount is invalid.");
        String bankId = null;
        if (method.equals("bank-transfer")) {
            Catalogue.Bank bank = catalogue.bank(r.required("bank_id"));
            if (bank == null) throw error(400, "The selected bank is invalid.");
            bankId = bank.id;
        }
        if (t == null) {
            t = new Topup();
            t.id = ++topupSeq;
            t.member = r.member;
            topups.put(t.id, t);
        }
        t.card = card;
        t.amount = amount;
        t.method = method;
        t.bankId = bankId;
        return ok(topupData(t));
    }

    /** POST top-ups/{method}/pay: issues the VA number or the card callback; paid when a test marks it. */
    Object payTopup(Req r, String method) {
        Topup t = ownTopup(r, r.required("top_up_id"));
        if (!t.status.equals(HELD) && !t.status.equals(AWAITING)) throw error(400, "This top-up is " + t.status + ".");
        if (!method.equals(t.method)) throw error(400, "Select the payment method first.");
        if (method.equals("credit-card")) {
            if (r.str("credit_card_number") != null) cardNumber(r.str("credit_card_number"));
            checkExpiry(r.required("credit_card_expiry_date"));
            t.callbackUrl = r.base() + "api/top-ups/credit-card/callback?top_up_id=" + t.id;
        } else {
            Catalogue.Bank bank = catalogue.bank(t.bankId);
            t.vaBank = bank.name;
            t.vaNumber = bank.va_prefix + String.format("%011d", t.id);
        }
        t.status = AWAITING;
        t.gatewayRef = "TOP" + t.id;
        t.gatewayTx = "TX" + Accounts.randomText(14, "0123456789");
        t.expires = LocalDateTime.now().plusMinutes(catalogue.payment_minutes).format(DATE_TIME);
        return ok(topupData(t));
    }

    Object getTopup(Req r) {
        return ok(topupData(ownTopup(r, r.param("topupID"))));
    }

    Object topupCallback(Req r) {
        String id = r.query("top_up_id");
        Topup t = null;
        try {
            t = id == null ? null : topups.get(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
        }
        if (t == null) throw error(404, "Top-up not found.");
        return ok(topupData(t));
    }

    void completeTopup(Topup t) {
        t.status = PAID;
        t.completeDate = LocalDateTime.now().format(DATE_TIME);
        t.salesId = "T" + t.id;
        t.bookingCode = Accounts.randomText(8, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
        t.card.record("01", "Top up", t.amount);
        accounts.notify(t.member, "Top up successful", "Rp " + t.amount + " has been added to card " + t.card.number + ".", null);
    }
}
