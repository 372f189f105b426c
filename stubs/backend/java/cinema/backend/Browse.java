/*
 * Stand-in for the app's backend (https://cms.cinema.example/api/ and https://api.cinema.example/api/),
 * which cannot be had. This file: the browsing endpoints over the catalogue: settings, welcome
 * screens, banners, cities and locations (nearest first), cinemas, movies, schedules, seat maps,
 * snacks, banks, other payments, FAQ, promotions and news; favourite cinemas and movies; reviews.
 */
package cinema.backend;

import cinema.backend.Accounts.Member;
import cinema.backend.Catalogue.Cinema;
import cinema.backend.Catalogue.Movie;
import cinema.backend.Catalogue.Slot;
import cinema.backend.Http.Req;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static cinema.backend.Catalogue.DATE_TIME;
import static cinema.backend.Catalogue.DAY;
import static cinema.backend.Http.done;
import static cinema.backend.Http.error;
import static cinema.backend.Http.map;
import static cinema.backend.Http.ok;

final class Browse {
    static final class Review {
        String memberId, name, picture, comment, date;
        int rating;
    }

    private final Catalogue catalogue;
    private final Accounts accounts;
    private final Orders orders;
    /** Reviews per movie id. */
    final Map<String, List<Review>> reviews = new LinkedHashMap<>();

    Browse(Catalogue catalogue, Accounts accounts, Orders orders) {
        this.catalogue = catalogue;
        this.accounts = accounts;
        this.orders = orders;
        for (Catalogue.SeedReview s : catalogue.reviews) {
            Review v = new Review();
            v.memberId = "0";
            v.name = s.member_name;
            v.picture = "";
            v.rating = s.rating;
            v.comment = s.comment;
            v.date = catalogue.today.minusDays(s.days_ago).atTime(19, 0).format(DATE_TIME);
            reviews.computeIfAbsent(s.movie, k -> new ArrayList<>()).add(v);
        }
    }

    // ---- settings, screens, banners, payment lists ----
    Object settings(Req r) {
        List<Object> out = new ArrayList<>();
        for (Catalogue.NameValue s : catalogue.settings) out.add(map("name", s.name, "value", s.value));
        return ok(out);
    }

    Object welcomeScreens(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> w : catalogue.welcome_screens) {
            out.add(map("image_url", w.get("image_url"), "link", w.get("link"),
                    "type", ((Number) w.get("type")).intValue()));
        }
        return ok(out);
    }

    Object banners(Req r) {
        return ok(catalogue.banners);
    }

    Object snackBanners(Req r) {
        return ok(catalogue.snack_banners);
    }

    Object banks(Req r) {
        return ok(catalogue.banks.stream().map(b -> map("id", b.id, "name", b.name)).collect(Collectors.toList()));
    }

    Object otherPayments(Req r) {
        return ok(catalogue.other_payments.stream().map(p -> map("id", p.id, "name", p.name))
                .collect(Collectors.toList()));
    }

    Object topupAmounts(Req r) {
        return ok(catalogue.topup_amounts.stream().map(a -> map("amount", a)).collect(Collectors.toList()));
    }

    // ---- cities and locations ----
    private long cinemaCount(String cityId) {
        return catalogue.cinemas.stream().filter(c -> c.city_id.equals(cityId)).count();
    }

    private Map<String, Object> cityJson(Catalogue.City c) {
        return map("id", c.id, "name", c.name, "cinema_count", cinemaCount(c.id));
    }

    Object cities(Req r) {
        return ok(catalogue.cities.stream().sorted(Comparator.comparing(c -> c.name)).map(this::cityJson)
                .collect(Collectors.toList()));
    }

    /**
     * "All cities" (id "000", the app's default choice) first, then the cities that have cinemas; nearest first
     * when the request carries longitude and latitude headers.
     */
    Object locations(Req r) {
        Double lat = r.coordinate("latitude"), lon = r.coordinate("longitude");
        Comparator<Catalogue.City> order = lat == null || lon == null ? Comparator.comparing(c -> c.name)
                : Comparator.comparingDouble(c -> nearestCinema(c.id, lat, lon));
        List<Object> list = new ArrayList<>();
        list.add(map("id", "000", "name", "All cities", "cinema_count", catalogue.cinemas.size()));
        catalogue.cities.stream().filter(c -> cinemaCount(c.id) > 0).sorted(order).map(this::cityJson).forEach(list::add);
        return ok(list);
    }

    private double nearestCinema(String cityId, Double lat, Double lon) {
        return catalogue.cinemas.stream().filter(c -> c.city_id.equals(cityId))
                .mapToDouble(c -> Catalogue.distance(lat, lon, c.latitude, c.longitude)).min().orElse(1e9);
    }

    // ---- cinemas ----
    private static boolean allLocations(String locationId) {
        return locationId == null || locationId.matches("0+");
    }

    private List<Object> cinemaList(List<Cinema> cinemas, Req r) {
        Double lat = r.coordinate("latitude"), lon = r.coordinate("longitude");
        Comparator<Cinema> order = lat == null || lon == null ? Comparator.comparing(c -> c.name)
                : Comparator.comparingDouble(c -> Catalogue.distance(lat, lon, c.latitude, c.longitude));
        return cinemas.stream().sorted(order).map(c -> catalogue.cinemaJson(c, lat, lon)).collect(Collectors.toList());
    }

    /** GET cinemas?location_id (nearest first) or GET cinemas?search (name or address). */
    Object cinemas(Req r) {
        String location = r.query("location_id"), search = r.query("search");
        List<Cinema> found = new ArrayList<>();
        for (Cinema c : catalogue.cinemas) {
            if (search != null) {
                String q = search.toLowerCase();
                if (!c.name.toLowerCase().contains(q) && !c.address.toLowerCase().contains(q)
                        && !catalogue.city(c.city_id).name.toLowerCase().contains(q)) continue;
            } else if (!allLocations(location) && !c.city_id.equals(location)) {
                continue;
            }
            found.add(c);
        }
        return ok(cinemaList(found, r));
    }

    private Cinema cinema(String id) {
        Cinema c = catalogue.cinema(id);
        if (c == null) throw error(404, "Cinema not found.");
        return c;
    }

    Object cinemaDetail(Req r) {
        Cinema c = cinema(r.param("cinemaID"));
        Double lat = r.coordinate("latitude"), lon = r.coordinate("longitude");
        Set<String> types = new LinkedHashSet<>();
        for (Catalogue.Auditorium a : c.auditoriums) types.add(a.type);
        return ok(map("id", c.id, "name", c.name, "image_url", c.image_url,
                "distance", Catalogue.distance(lat, lon, c.latitude, c.longitude),
                "is_favorite", r.member != null && r.member.favoriteCinemas.contains(c.id),
                "address", c.address, "latitude", c.latitude, "longitude", c.longitude, "link", c.link,
                "auditorium_types", types.stream().map(t -> catalogue.audiTypeJson(catalogue.audiType(t)))
                        .collect(Collectors.toList())));
    }

    Object favoriteCinemas(Req r) {
        List<Cinema> list = catalogue.cinemas.stream().filter(c -> r.member.favoriteCinemas.contains(c.id))
                .collect(Collectors.toList());
        return ok(cinemaList(list, r));
    }

    Object addFavoriteCinema(Req r) {
        r.member.favoriteCinemas.add(cinema(r.param("cinemaID")).id);
        return done("The cinema has been added to your favorites.");
    }

    Object removeFavoriteCinema(Req r) {
        if (!r.member.favoriteCinemas.remove(cinema(r.param("cinemaID")).id)) {
            throw error(400, "The cinema is not in your favorites.");
        }
        return done("The cinema has been removed from your favorites.");
    }

    // ---- movies ----
    private Movie movie(String id) {
        Movie m = catalogue.movie(id);
        if (m == null) throw error(404, "Movie not found.");
        return m;
    }

    private int type(Movie m) {
        return catalogue.opening(m).isAfter(catalogue.today) ? 2 : 1;
    }

    private Map<String, Object> movieJson(Movie m, Member member) {
        return map("id", m.id, "name", m.name, "image_url", m.image_url, "type", type(m), "genre", m.genre,
                "duration", m.duration, "censor_rating", m.censor_rating,
                "review_count", reviews.getOrDefault(m.id, List.of()).size(),
                "is_favorite", member != null && member.favoriteMovies.contains(m.id),
                "opening_date", catalogue.opening(m).format(DAY));
    }

    /** Movies with shows from today on (in the location, "000" or none = everywhere); presales are type 2. */
    Object playing(Req r) {
        String location = r.query("location_id");
        Set<String> ids = new LinkedHashSet<>();
        for (Slot s : catalogue.allSlots()) {
            if (allLocations(location) || s.cinema.city_id.equals(location)) ids.add(s.movie.id);
        }
        return ok(catalogue.movies.stream().filter(m -> ids.contains(m.id))
                .sorted(Comparator.comparing(catalogue::opening).reversed())
                .map(m -> movieJson(m, r.member)).collect(Collectors.toList()));
    }

    Object upcoming(Req r) {
        return ok(catalogue.movies.stream().filter(m -> type(m) == 2).sorted(Comparator.comparing(catalogue::opening))
                .map(m -> movieJson(m, r.member)).collect(Collectors.toList()));
    }

    Object favoriteMovies(Req r) {
        return ok(catalogue.movies.stream().filter(m -> r.member.favoriteMovies.contains(m.id))
                .map(m -> movieJson(m, r.member)).collect(Collectors.toList()));
    }

    Object movieDetail(Req r) {
        Movie m = movie(r.param("movieID"));
        Set<String> types = new LinkedHashSet<>();
        for (Catalogue.Show s : catalogue.shows) {
            if (s.movie.equals(m.id)) types.add(catalogue.auditorium(catalogue.cinema(s.cinema), s.auditorium).type);
        }
        List<Review> list = reviews.getOrDefault(m.id, List.of());
        long favorites = accounts.members.values().stream().filter(x -> x.favoriteMovies.contains(m.id)).count();
        Map<String, Object> data = movieJson(m, r.member);
        data.putAll(map("trailer_url", m.trailer_url, "synopsis", m.synopsis, "link", m.link,
                "review_score", (int) Math.round(list.stream().filter(v -> v.rating > 0).mapToInt(v -> v.rating)
                        .average().orElse(0)),
                "favorite_count", favorites,
                "formats", m.formats.stream().map(f -> map("name", f)).collect(Collectors.toList()),
                "auditorium_types", types.stream().map(t -> catalogue.audiTypeJson(catalogue.audiType(t)))
                        .collect(Collectors.toList()),
                "casts", m.casts.stream().map(c -> map("title", c.title, "name", c.name)).collect(Collectors.toList())));
        return ok(data);
    }

    Object addFavoriteMovie(Req r) {
        r.member.favoriteMovies.add(movie(r.param("movieID")).id);
        return done("The movie has been added to your favorites.");
    }

    Object removeFavoriteMovie(Req r) {
        if (!r.member.favoriteMovies.remove(movie(r.param("movieID")).id)) {
            throw error(400, "The movie is not in your favorites.");
        }
        return done("The movie has been removed from your favorites.");
    }

    // ---- reviews ----
    private static String ratingName(int rating) {
        return rating >= 90 ? "GOOD" : rating >= 80 ? "SO-SO" : rating > 0 ? "BAD" : "-";
    }

    Object movieReviews(Req r) {
        Movie m = movie(r.param("movieID"));
        List<Object> out = new ArrayList<>();
        List<Review> list = new ArrayList<>(reviews.getOrDefault(m.id, List.of()));
        list.sort((a, b) -> b.date.compareTo(a.date));
        for (Review v : list) {
            Member author = accounts.members.get(v.memberId);
            out.add(map("member_id", v.memberId, "member_name", v.name, "member_profile_picture_url", v.picture,
                    "rating_name", ratingName(v.rating), "comment", v.comment,
                    "is_movie_watched", author == null || orders.watched(author, m.id), "date", v.date));
        }
        return ok(out);
    }

    Object watched(Req r) {
        return ok(map("is_watched", orders.watched(r.member, movie(r.param("movieID")).id)));
    }

    private Review ownReview(Req r, Movie m) {
        return reviews.getOrDefault(m.id, List.of()).stream().filter(v -> v.memberId.equals(r.member.no))
                .findFirst().orElse(null);
    }

    private void fill(Review v, Req r) {
        String rating = r.str("rating");
        v.rating = rating == null ? 0 : (int) r.number("rating");
        if (v.rating != 0 && v.rating != 70 && v.rating != 80 && v.rating != 90) {
            throw error(400, "The rating must be 90, 80 or 70.");
        }
        v.comment = r.str("comment") == null ? "" : r.str("comment");
        if (v.rating == 0 && v.comment.isEmpty()) throw error(400, "Give a rating or a comment.");
        v.name = r.str("member_name") == null ? r.member.name() : r.str("member_name");
        v.picture = r.str("member_profile_picture_url") == null ? r.member.picture : r.str("member_profile_picture_url");
        v.date = LocalDateTime.now().format(DATE_TIME);
    }

    Object addReview(Req r) {
        Movie m = movie(r.param("movieID"));
        if (ownReview(r, m) != null) throw error(400, "You have already reviewed this movie.");
        Review v = new Review();
        v.memberId = r.member.no;
        fill(v, r);
        reviews.computeIfAbsent(m.id, k -> new ArrayList<>()).add(0, v);
        return done("Your review has been posted.");
    }

    Object editReview(Req r) {
        Review v = ownReview(r, movie(r.param("movieID")));
        if (v == null) throw error(404, "You have not reviewed this movie.");
        fill(v, r);
        return done("Your review has been updated.");
    }

    Object removeReview(Req r) {
        Movie m = movie(r.param("movieID"));
        Review v = ownReview(r, m);
        if (v == null) throw error(404, "You have not reviewed this movie.");
        reviews.get(m.id).remove(v);
        return done("Your review has been removed.");
    }

    // ---- schedules and seats ----
    private LocalDate date(Req r) {
        String value = r.query("date");
        LocalDate d = value == null ? catalogue.today : Catalogue.parseDay(value);
        if (d == null) throw error(400, "The date must be in the format yyyyMMdd.");
        return d;
    }

    /** Schedule types: one per auditorium type and format, with the shows in time order. */
    private List<Object> scheduleTypes(List<Slot> slots) {
        Map<String, List<Slot>> groups = new LinkedHashMap<>();
        for (Slot s : slots) groups.computeIfAbsent(s.type.id + "|" + s.show.format, k -> new ArrayList<>()).add(s);
        List<Object> out = new ArrayList<>();
        for (List<Slot> g : groups.values()) {
            Slot first = g.get(0);
            out.add(map("movie_format", first.show.format, "auditorium_name", first.type.name,
                    "auditorium_type_id", first.type.id,
                    "schedules", g.stream().map(s -> map("id", s.id, "start_time", s.start, "end_time", s.end,
                            "remaining_seat_count", orders.remainingSeats(s))).collect(Collectors.toList())));
        }
        return out;
    }

    private List<Object> typesOf(List<Slot> slots) {
        return slots.stream().map(s -> s.type.id).distinct()
                .map(t -> (Object) catalogue.audiTypeJson(catalogue.audiType(t))).collect(Collectors.toList());
    }

    /** GET cinemas/{id}/schedules?date&movie_id: the cinema's movies on that date with their shows. */
    Object cinemaSchedules(Req r) {
        Cinema c = cinema(r.param("id"));
        String movieId = r.query("movie_id");
        List<Slot> slots = catalogue.slots(date(r)).stream()
                .filter(s -> s.cinema == c && (movieId == null || s.movie.id.equals(movieId)))
                .collect(Collectors.toList());
        Map<String, List<Slot>> byMovie = new LinkedHashMap<>();
        for (Slot s : slots) byMovie.computeIfAbsent(s.movie.id, k -> new ArrayList<>()).add(s);
        List<Object> movies = new ArrayList<>();
        for (List<Slot> g : byMovie.values()) {
            Movie m = g.get(0).movie;
            movies.add(map("id", m.id, "name", m.name, "censor_rating", m.censor_rating, "genre", m.genre,
                    "duration", m.duration, "image_url", m.image_url, "schedule_types", scheduleTypes(g)));
        }
        return ok(map("auditorium_types", typesOf(slots), "movies", movies));
    }

    /** GET movies/{id}/schedules?location_id&date: cinemas showing the movie, nearest first. */
    Object movieSchedules(Req r) {
        Movie m = movie(r.param("id"));
        String location = r.query("location_id");
        Double lat = r.coordinate("latitude"), lon = r.coordinate("longitude");
        List<Slot> slots = catalogue.slots(date(r)).stream()
                .filter(s -> s.movie == m && (allLocations(location) || s.cinema.city_id.equals(location)))
                .collect(Collectors.toList());
        Map<Cinema, List<Slot>> byCinema = new LinkedHashMap<>();
        for (Slot s : slots) byCinema.computeIfAbsent(s.cinema, k -> new ArrayList<>()).add(s);
        Comparator<Cinema> order = lat == null || lon == null ? Comparator.comparing(c -> c.name)
                : Comparator.comparingDouble(c -> Catalogue.distance(lat, lon, c.latitude, c.longitude));
        List<Object> cinemas = new ArrayList<>();
        for (Cinema c : byCinema.keySet().stream().sorted(order).collect(Collectors.toList())) {
            cinemas.add(map("id", c.id, "name", c.name, "longitude", c.longitude, "latitude", c.latitude,
                    "distance", Catalogue.distance(lat, lon, c.latitude, c.longitude),
                    "schedule_types", scheduleTypes(byCinema.get(c))));
        }
        return ok(map("auditorium_types", typesOf(slots), "cinemas", cinemas));
    }

    /** GET movie-schedules/{id}/seats: the seat map with prices and what is taken. */
    Object seats(Req r) {
        Slot slot = catalogue.slot(parseId(r.param("scheduleID")));
        if (slot == null) throw error(404, "Schedule not found.");
        Set<String> taken = orders.takenSeats(slot.id);
        List<Object> rows = new ArrayList<>();
        for (List<Catalogue.SeatDef> row : catalogue.seatRows(slot.auditorium.layout)) {
            List<Object> seats = new ArrayList<>();
            for (Catalogue.SeatDef s : row) {
                if (!s.isSeat) {
                    seats.add(map("row_name", "", "floor", s.floor, "price", 0, "is_seat", false, "is_available", false));
                    continue;
                }
                Catalogue.Grade g = catalogue.seat_grades.get(s.gradeKey);
                seats.add(map("id", s.id, "number", s.number, "row_name", s.row, "floor", s.floor,
                        "price", catalogue.price(slot.type, slot.date, s), "color", g.color, "grade", g.grade,
                        "group", s.group, "is_seat", true, "is_available", !taken.contains(s.id)));
            }
            rows.add(map("seats", seats));
        }
        String rating = slot.movie.censor_rating;
        String alert = "SU".equals(rating) ? "Children aged 2 and over need their own ticket."
                : "This movie is rated " + rating + ". Viewers may be asked to show an ID.";
        return ok(map("alert", alert, "rows", rows));
    }

    static int parseId(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw error(404, "Not found.");
        }
    }

    // ---- snacks ----
    Object snackCategories(Req r) {
        Cinema c = cinema(r.required("cinema_id"));
        LocalDate day = Catalogue.parseDay(r.required("sale_date"));
        if (day == null) throw error(400, "The sale date must be a date.");
        if (day.isBefore(LocalDate.now())) throw error(400, "The sale date must be today or later.");
        List<Object> out = new ArrayList<>();
        for (Catalogue.SnackCategory cat : catalogue.snack_categories) {
            out.add(map("id", cat.id, "name", cat.name, "conce_category_id", cat.id, "cinema_id", c.id,
                    "conces", cat.items.stream().map(s -> catalogue.snackJson(s, c.id, day))
                            .collect(Collectors.toList())));
        }
        return ok(out);
    }

    // ---- FAQ, promotions, news ----
    private static boolean matches(String search, String... texts) {
        if (search == null) return true;
        for (String t : texts) if (t != null && t.toLowerCase().contains(search.toLowerCase())) return true;
        return false;
    }

    Object faqs(Req r) {
        String search = r.query("search");
        return ok(catalogue.faqs.stream().filter(f -> matches(search, f.title, f.content, f.category_name))
                .map(f -> map("id", f.id, "title", f.title, "category_name", f.category_name))
                .collect(Collectors.toList()));
    }

    Object faqDetail(Req r) {
        int id = parseId(r.param("faqID"));
        Catalogue.Faq f = catalogue.faqs.stream().filter(x -> x.id == id).findFirst()
                .orElseThrow(() -> error(404, "FAQ not found."));
        return ok(map("id", f.id, "title", f.title, "content", f.content, "button_title", f.button_title,
                "button_link", f.button_link));
    }

    private String inputDate(Catalogue.Article a) {
        return catalogue.today.minusDays(a.days_ago).atTime(10, 0).format(DATE_TIME);
    }

    private Object articles(List<Catalogue.Article> list, Req r) {
        String search = r.query("search");
        return ok(list.stream().filter(a -> matches(search, a.title_en, a.title_id, a.content_en, a.content_id))
                .map(a -> map("id", a.id, "image_url", a.image_url, "title_id", a.title_id, "title_en", a.title_en,
                        "input_date", inputDate(a), "featured_rank", a.featured_rank))
                .collect(Collectors.toList()));
    }

    private Object article(List<Catalogue.Article> list, String id) {
        Catalogue.Article a = list.stream().filter(x -> x.id.equals(id)).findFirst()
                .orElseThrow(() -> error(404, "Not found."));
        return ok(map("id", a.id, "image_url", a.image_url, "input_date", inputDate(a), "link", a.link,
                "title_en", a.title_en, "title_id", a.title_id, "content_en", a.content_en, "content_id", a.content_id));
    }

    Object promotions(Req r) {
        return articles(catalogue.promotions, r);
    }

    Object news(Req r) {
        return articles(catalogue.news, r);
    }

    Object promotion(Req r) {
        return article(catalogue.promotions, r.param("promoID"));
    }

    Object newsItem(Req r) {
        return article(catalogue.news, r.param("newsID"));
    }
}
