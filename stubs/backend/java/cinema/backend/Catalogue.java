/*
 * Stand-in for the app's backend (https://cms.cinema.example/api/ and https://api.cinema.example/api/),
 * which cannot be had. This file: the catalogue read from catalogue.json beside it (cities, cinemas,
 * auditoriums, seat layouts, movies, show patterns, snacks, banks, content ...), the schedules it
 * yields from the day the server starts, seat maps and prices. Read-only.
 */
package cinema.backend;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");

    // ---- shapes of catalogue.json (field names are the JSON keys) ----
    static final class NameValue { String name, value; }
    static final class City { String id, name; double latitude, longitude; }
    static final class AudiType {
        String id, name, title, description, image_url, thumbnail_url, cinema_thumbnail_url;
        int price_monday_thursday, price_friday, price_weekend_holiday;
    }
    static final class Grade { String grade, color; long extra; boolean couple; }
    static final class Auditorium { String id, name, type, layout; }
    static final class Cinema {
        String id, name, city_id, address, image_url, link;
        double latitude, longitude;
        List<Auditorium> auditoriums;
    }
    static final class Cast { String title, name; }
    static final class Movie {
        String id, name, genre, censor_rating, image_url, trailer_url, link, synopsis;
        int duration, opening_offset;
        List<String> formats;
        List<Cast> casts;
    }
    static final class Show { String cinema, auditorium, movie, format; List<String> times; }
    static final class Snack { String conce_id, name; long price; }
    static final class SnackCategory { String id, name; List<Snack> items; }
    static final class Bank { String id, name, va_prefix; }
    static final class OtherPayment { String id, name, route; }
    static final class Discount { String code, name, target, kind, description; long value; int min_items; }
    static final class PoolCard { String number, pin; long balance; }
    static final class PoolVoucher { String number, pin, name, type; long value; int valid_days; }
    static final class PoolCoupon { String number, discount; int valid_days; }
    static final class Faq { int id; String category_name, title, content, button_title, button_link; }
    static final class Article {
        String id, image_url, link, title_en, title_id, content_en, content_id;
        int featured_rank, days_ago;
    }
    static final class Notice { String id, title, body, icon_url, url; int days_ago; }
    static final class SeedReview { String movie, member_name, comment; int rating, days_ago; }

    List<NameValue> settings;
    List<Map<String, Object>> welcome_screens, banners, snack_banners;
    List<City> cities;
    List<AudiType> auditorium_types;
    Map<String, Grade> seat_grades;
    Map<String, List<List<String>>> layouts;
    List<Cinema> cinemas;
    List<Movie> movies;
    List<Show> shows;
    List<SnackCategory> snack_categories;
    List<Bank> banks;
    List<OtherPayment> other_payments;
    Map<String, Long> fees, topup_fees;
    List<Long> topup_amounts;
    long insurance_fee_per_seat;
    int point_earn_percent, hold_minutes, payment_minutes, schedule_days, max_seats;
    List<Discount> discounts;
    List<PoolCard> card_pool;
    List<PoolVoucher> voucher_pool;
    List<PoolCoupon> coupon_pool;
    List<Faq> faqs;
    List<Article> promotions, news;
    List<Notice> notifications;
    List<SeedReview> reviews;

    /** The day the server started: schedules and relative dates count from it. */
    transient LocalDate today;

    static Catalogue load() {
        try (Reader in = new InputStreamReader(
                Catalogue.class.getResourceAsStream("/cinema/backend/catalogue.json"), StandardCharsets.UTF_8)) {
            Catalogue c = Http.GSON.fromJson(in, Catalogue.class);
            c.today = LocalDate.now();
            return c;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read cinema/backend/catalogue.json", e);
        }
    }

    // ---- look-ups ----
    City city(String id) {
        return cities.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    Cinema cinema(String id) {
        return cinemas.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    Movie movie(String id) {
        return movies.stream().filter(m -> m.id.equals(id)).findFirst().orElse(null);
    }

    AudiType audiType(String id) {
        return auditorium_types.stream().filter(t -> t.id.equals(id)).findFirst().orElse(null);
    }

    Auditorium auditorium(Cinema c, String id) {
        return c.auditoriums.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    Bank bank(String id) {
        return banks.stream().filter(b -> b.id.equals(id)).findFirst().orElse(null);
    }

    Discount discount(String code) {
        return discounts.stream().filter(d -> d.code.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    Snack snack(String conceId) {
        for (SnackCategory cat : snack_categories) {
            for (Snack s : cat.items) if (s.conce_id.equals(conceId)) return s;
        }
        return null;
    }

    SnackCategory categoryOf(Snack snack) {
        return snack_categories.stream().filter(c -> c.items.contains(snack)).findFirst().orElse(null);
    }

    LocalDate opening(Movie m) {
        return today.plusDays(m.opening_offset);
    }

    String setting(String name) {
        return settings.stream().filter(s -> s.name.equals(name)).map(s -> s.value).findFirst().orElse(null);
    }

    static LocalDate parseDay(String value) {
        if (value == null) return null;
        try {
            return value.contains("-") ? LocalDate.parse(value, DAY) : LocalDate.parse(value, YMD);
        } catch (Exception e) {
            return null;
        }
    }

    /** Great-circle distance in km, rounded to 0.1 km; 0 (the app then shows none) without a position. */
    static double distance(Double lat, Double lon, double lat2, double lon2) {
        if (lat == null || lon == null) return 0;
        double dLat = Math.toRadians(lat2 - lat), dLon = Math.toRadians(lon2 - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }

    // ---- schedules: id = (day + 1) * 10000 + pattern * 100 + time, day counted from today ----
    static final class Slot {
        int id;
        LocalDate date;
        String start, end;
        Show show;
        Cinema cinema;
        Auditorium auditorium;
        AudiType type;
        Movie movie;

        java.time.LocalDateTime startsAt() {
            return date.atTime(LocalTime.parse(start, HM));
        }
    }

    Slot slot(int id) {
        int day = id / 10000 - 1, pattern = id % 10000 / 100, time = id % 100;
        if (day < 0 || day >= schedule_days || pattern >= shows.size()) return null;
        Show show = shows.get(pattern);
        if (time >= show.times.size()) return null;
        return slot(today.plusDays(day), pattern, time);
    }

    private Slot slot(LocalDate date, int pattern, int time) {
        Show show = shows.get(pattern);
        Movie movie = movie(show.movie);
        if (date.isBefore(opening(movie))) return null;
        Slot s = new Slot();
        s.id = ((int) (date.toEpochDay() - today.toEpochDay()) + 1) * 10000 + pattern * 100 + time;
        s.date = date;
        s.show = show;
        s.start = show.times.get(time);
        s.end = LocalTime.parse(s.start, HM).plusMinutes(movie.duration).format(HM);
        s.cinema = cinema(show.cinema);
        s.auditorium = auditorium(s.cinema, show.auditorium);
        s.type = audiType(s.auditorium.type);
        s.movie = movie;
        return s;
    }

    /** Every show on one date (none before today or past the schedule window). */
    List<Slot> slots(LocalDate date) {
        List<Slot> out = new ArrayList<>();
        long day = date == null ? -1 : date.toEpochDay() - today.toEpochDay();
        if (day < 0 || day >= schedule_days) return out;
        for (int p = 0; p < shows.size(); p++) {
            for (int t = 0; t < shows.get(p).times.size(); t++) {
                Slot s = slot(date, p, t);
                if (s != null) out.add(s);
            }
        }
        out.sort((a, b) -> a.start.compareTo(b.start));
        return out;
    }

    /** Every show from today on within the schedule window. */
    List<Slot> allSlots() {
        List<Slot> out = new ArrayList<>();
        for (int d = 0; d < schedule_days; d++) out.addAll(slots(today.plusDays(d)));
        return out;
    }

    // ---- seat maps ----
    static final class SeatDef {
        String id, row, number, group, gradeKey;
        int floor;
        boolean isSeat;
    }

    /** The seat map of a layout: rows in order, each the same width; aisles are not seats. */
    List<List<SeatDef>> seatRows(String layout) {
        List<List<SeatDef>> rows = new ArrayList<>();
        List<List<String>> floors = layouts.get(layout);
        char rowName = 'A';
        for (int f = 0; f < floors.size(); f++) {
            for (String line : floors.get(f)) {
                String row = String.valueOf(rowName++);
                List<SeatDef> seats = new ArrayList<>();
                int number = 0;
                SeatDef pairOpen = null;
                for (char ch : line.toCharArray()) {
                    SeatDef s = new SeatDef();
                    s.floor = f + 1;
                    s.row = row;
                    if (ch == '.') {
                        s.row = "";
                        pairOpen = null;
                    } else {
                        s.isSeat = true;
                        s.gradeKey = String.valueOf(ch);
                        s.number = String.valueOf(++number);
                        s.id = row + number;
                        if (seat_grades.get(s.gradeKey).couple) {
                            if (pairOpen == null) {
                                s.group = s.id;
                                pairOpen = s;
                            } else {
                                s.group = pairOpen.group;
                                pairOpen = null;
                            }
                        }
                    }
                    seats.add(s);
                }
                rows.add(seats);
            }
        }
        return rows;
    }

    Map<String, SeatDef> seatIndex(String layout) {
        Map<String, SeatDef> out = new LinkedHashMap<>();
        for (List<SeatDef> row : seatRows(layout)) {
            for (SeatDef s : row) if (s.isSeat) out.put(s.id, s);
        }
        return out;
    }

    /** Ticket price of a seat: the auditorium type's price for the day of the week plus the grade's extra. */
    long price(AudiType type, LocalDate date, SeatDef seat) {
        DayOfWeek d = date.getDayOfWeek();
        long base = d == DayOfWeek.SATURDAY || d == DayOfWeek.SUNDAY ? type.price_weekend_holiday
                : d == DayOfWeek.FRIDAY ? type.price_friday : type.price_monday_thursday;
        return base + seat_grades.get(seat.gradeKey).extra;
    }

    // ---- JSON views of catalogue entries ----
    Map<String, Object> audiTypeJson(AudiType t) {
        return Http.map("id", t.id, "name", t.name, "image_url", t.image_url, "thumbnail_url", t.thumbnail_url,
                "cinema_thumbnail_url", t.cinema_thumbnail_url, "title", t.title, "description", t.description,
                "price_monday_thursday", t.price_monday_thursday, "price_friday", t.price_friday,
                "price_weekend_holiday", t.price_weekend_holiday);
    }

    Map<String, Object> cinemaJson(Cinema c, Double lat, Double lon) {
        return Http.map("id", c.id, "name", c.name, "image_url", c.image_url, "address", c.address,
                "longitude", c.longitude, "latitude", c.latitude,
                "distance", distance(lat, lon, c.latitude, c.longitude), "location_name", city(c.city_id).name);
    }

    Map<String, Object> snackJson(Snack s, String cinemaId, LocalDate saleDate) {
        String category = categoryOf(s).id;
        return Http.map("id", s.conce_id, "name", s.name, "conce_category_id", category, "cinema_id", cinemaId,
                "conce_id", s.conce_id, "sale_date", saleDate == null ? null : saleDate.format(DAY),
                "real_discount_value", 0, "price", s.price);
    }
}
