/*
 * ApiStandIn: a stand-in for the app's API server (https://agri-market.example/api/api/market/),
 * which cannot be had. It is not part of the app.
 *
 * One small HTTP server on the JDK's own com.sun.net.httpserver (plus Gson). It answers only the
 * paths the app calls (api/JalreliaApi), under /api/api/market/, in the envelope the app reads
 * ({"Status","StatusCode","Message","MessageM","Result"}), always with HTTP 200 except a refused
 * sign-up. Its data comes from stubs/seed.json and from what it is sent: users sign up and then
 * log in for a token; commodities and offers added are listed and deleted; daily arrivals and
 * no-arrival days entered are reported; mango registrations, harvest charts, feedback, device
 * tokens and mobile statistics are kept (in memory, for the life of the process); lists filter by
 * the parameters given. It also serves the banner and splash images (/static/*.png, drawn here).
 *
 * In-process:   ApiStandIn s = ApiStandIn.start(0); System.setProperty("jalrelia.baseUrl", s.baseUrl()); ... s.stop();
 * Command line: java -cp <gson.jar>:<classes> standin.ApiStandIn [port] [seed.json]
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

public final class ApiStandIn {

    public static final String BASE = "/api/api/market/";

    private final HttpServer server;
    private final JsonObject db;                       // seed tables, then everything the app sends
    private final Map<String, Route> routes = new HashMap<>();
    private int nextId = 1000;

    /** One path: whether it needs the "token" header, and what it answers. */
    private static final class Route {
        final boolean auth;
        final Function<Req, Object> answer;
        Route(boolean auth, Function<Req, Object> answer) { this.auth = auth; this.answer = answer; }
    }

    /** One request: query parameters (any case), JSON body, and the signed-in user if any. */
    private static final class Req {
        final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        JsonObject body = new JsonObject();
        JsonArray bodyList;
        JsonObject user;
        String q(String name) { String v = query.get(name); return v == null ? "" : v.trim(); }
        String b(String name) { return str(body, name); }
    }

    /** A reply that is not a plain success: its own code and messages. */
    private static final class Reply {
        final int code; final String message; final JsonElement result; final int http;
        Reply(int code, String message, JsonElement result, int http) {
            this.code = code; this.message = message; this.result = result; this.http = http;
        }
    }

    public static ApiStandIn start(int port) throws IOException {
        return start(port, System.getProperty("jalrelia.seed", "stubs/seed.json"));
    }

    public static ApiStandIn start(int port, String seedFile) throws IOException {
        ApiStandIn s = new ApiStandIn(port, seedFile);
        s.server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    /** The value for the app's "jalrelia.baseUrl" setting. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + BASE; }

    public void stop() { server.stop(0); }

    private volatile boolean down;

    /** While down, every request gets its connection closed unanswered, as when the server is unreachable. */
    public void setDown(boolean down) { this.down = down; }

    /** One table as JSON text: the seed rows and what the app sent since (e.g. "Feedback"). */
    public synchronized String rows(String name) { return table(name).toString(); }

    private final Map<String, Integer> hits = new HashMap<>();

    /** How many requests a path (e.g. "SetToken") has had so far. */
    public synchronized int hits(String path) { return hits.getOrDefault(path, 0); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiStandIn s = args.length > 1 ? start(port, args[1]) : start(port);
        System.out.println("API stand-in listening; run the app with -Djalrelia.baseUrl=" + s.baseUrl());
    }

    private ApiStandIn(int port, String seedFile) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Path p = Paths.get(seedFile);
        try (Reader r = Files.exists(p) ? Files.newBufferedReader(p, StandardCharsets.UTF_8)
                : new InputStreamReader(ApiStandIn.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (String t : new String[]{"Offers", "MyCommodities", "ApmcCommodities", "Arrivals", "NoArrivals", "Registrations",
                "Harvest", "Feedback", "DeviceTokens", "Statistics"}) {
            if (!db.has(t)) db.add(t, new JsonArray());
        }
        for (JsonElement e : table("Offers")) if (!e.getAsJsonObject().has("CreatedAt")) e.getAsJsonObject().addProperty("CreatedAt", now());
        datePrices("Prices");
        datePrices("MarketPrices");
        for (JsonElement e : table("News")) { JsonObject o = e.getAsJsonObject(); o.addProperty("StartDate", day(-o.get("DaysAgo").getAsInt())); o.addProperty("EndDate", day(30)); }
        for (JsonElement e : table("Circulars")) { JsonObject o = e.getAsJsonObject(); o.addProperty("f_dt", day(-o.get("DaysAgo").getAsInt())); o.addProperty("t_dt", day(30)); }
        defineRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    // ---------------------------------------------------------------- routes

    private void defineRoutes() {
        // accounts
        open("login", this::login);
        open("SignUp", this::signUp);
        auth("changepassword", this::changePassword);
        open("SetToken", r -> { upsert("DeviceTokens", "DeviceId", r.body); return msg("Device registered"); });
        auth("logout", r -> { r.user.remove("UserToken"); return msg("Logged out successfully"); });
        auth("DeleteBuyerSeller", r -> {
            remove("Users", o -> str(o, "UserId").equals(r.q("userId")));
            return msg("Account deleted");
        });
        open("InsertMobileStatistics", r -> { r.body.addProperty("ReceivedAt", now()); table("Statistics").add(r.body); return new JsonArray(); });

        // start-up and plain lists
        open("getsettingsV", r -> table("Settings"));
        open("GetBannersV1", this::banners);
        open("GetSplashImage", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("SplanshURLE", base() + "static/splash_en.png");
            o.addProperty("SplanshURLM", base() + "static/splash_mr.png");
            o.addProperty("TimeOut", "1500");
            return o;
        });
        open("GetCountryToVillageList", r -> table("Countries"));
        open("getnotifications", this::notifications);
        open("SearchResult", r -> r.q("searchKey").isEmpty() ? new JsonArray() : where("CmsPages", o -> contains(o, r.q("searchKey"), "Title", "PageShortContent", "PageContent", "MenuNameEng", "MenuNameMar")));
        open("getdepartment", r -> table("Departments"));
        open("AddFeedback", r -> { r.body.addProperty("ReceivedAt", now()); table("Feedback").add(r.body); return msg("Thank you for your feedback"); });
        open("GetAllNewsByDateRange", r -> where("News", o -> inRange(str(o, "StartDate"), r.q("Fromdate"), r.q("Todate"))));
        open("GetTenderCircularHistoryDetails", r -> where("Circulars", o -> (r.q("type").equalsIgnoreCase("other") ? !str(o, "tender_type").equalsIgnoreCase("circular") : str(o, "tender_type").equalsIgnoreCase(r.q("type")))
                && inRange(str(o, "f_dt"), r.q("Fromdate"), r.q("Todate"))));

        // APMC profile, farmer producer companies, farmer markets
        open("GetDistrictForAPMCProfile", r -> table("ApmcDistricts"));
        open("GetAPMCProfileDetail", r -> where("ApmcProfiles", o -> match(o, "ApmcCode", r.q("apmcCode"))));
        open("GetDistrictListForFarmerProdCompany", r -> table("FpcDistricts"));
        open("GetInfoOfFarmerProducerCompany", r -> where("Companies", o -> match(o, "DistrictId", r.q("districtid")) && match(o, "TalukaId", r.q("talukaid"))));
        open("GetDistrictWiseDetails", r -> table("Districts"));
        open("GetDistrictWiseBazaarList", r -> where("Bazaars", o -> match(o, "DistrictId", r.q("DistrictId"))));
        open("GetBazaarWiseFarmerList", r -> where("Farmers", o -> match(o, "BazaarId", r.q("BazaarId"))));

        // arrivals and prices
        open("GetApmcForMitaNexInfo", r -> table("Apmcs"));
        open("GetDistrictCommodityWisePriceInfo", r -> table("Districts"));
        for (String p : new String[]{"GetCommoditiesForMitaNexInfo", "GetCommoditiesDistrictWisePriceInfo", "GetCommoditiesForDirectPriceInfo", "GetPrivateMktCommoditiesInfo"}) {
            open(p, r -> table("Commodities"));
        }
        open("GetDirectCommoditiesPriceInfo", r -> table("Markets"));
        open("GetPrivateMarketInfo", r -> table("Markets"));
        open("GetMitaNexInfo", r -> byDate("Prices", true, o -> match(o, "CommodityCode", r.q("CommodityCode")) && match(o, "APMCCode", r.q("ApmcCode"))));
        open("GetMitaNexInfoByCommodityWise", r -> byDate("Prices", true, o -> match(o, "CommodityCode", r.q("commodityCode")) && match(o, "APMCCode", r.q("apmcCode"))));
        open("GetMitaNexInfoByDistrictWise", r -> byDate("Prices", true, o -> match(o, "CommodityCode", r.q("commodityCode")) && match(o, "Dist_Code", r.q("apmcCode"))));
        open("GetMitaNexInfoByPrivateMarketWise", r -> byDate("MarketPrices", false, o -> match(o, "APMCCode", r.q("customerId"))));
        open("GetMitaNexInfoByPrivateCommodityWise", r -> byDate("MarketPrices", false, o -> match(o, "CommodityCode", r.q("commodityId"))));
        open("GetMitaNexInfoByDirectCommodityWise", r -> byDate("MarketPrices", false, o -> match(o, "CommodityCode", r.q("commodityCode")) && match(o, "APMCCode", r.q("apmcCode"))));
        open("GetMitaNexInfoByDirectMarketWise", r -> byDate("MarketPrices", false, o -> match(o, "CommodityCode", r.q("commodityCode")) && match(o, "APMCCode", r.q("apmcCode"))));

        // buyer / seller
        auth("GetCommodityDetailForBuyerSeller", r -> table("Catalogue"));
        auth("GetUnitForOffer", r -> table("Units"));
        auth("GetWeightDetailsForMango", r -> table("MangoWeights"));
        auth("GetCommodityListForBuyerSeller", r -> r.q("userCode").equals("0") ? offeredCommodities()
                : where("MyCommodities", o -> match(o, "UserCode", r.q("userCode"))));
        auth("AddCommodityForOfferBuyerSeller", this::addMyCommodity);
        auth("DeleteCommodityForBuyerSeller", r -> {
            remove("MyCommodities", o -> str(o, "AgricultureId").equals(r.b("AgricultureId")));
            return msg("Commodity deleted");
        });
        auth("AddCommodityOffer", this::addOffer);
        auth("GetCommodityOfferByUser", r -> where("Offers", o -> str(o, "UserCode").equals(r.q("userCode"))));
        auth("DeleteCommodityOffer", r -> {
            remove("Offers", o -> str(o, "OfferId").equals(r.b("OfferId")));
            return msg("Offer deleted");
        });
        auth("GetOffersByCommodity", this::offersByCommodity);
        auth("GetCommoditywiseBuyersSellersList", this::tradeOffers);
        auth("GetBuyersSellersListByStateId", this::buyersSellersByState);
        auth("GetCommodityBuyerSellerListByStateDistrictWise", this::commoditiesByPlace);
        auth("GetOffersDetailsByDateRangeWithOfferType", this::offerReport);

        // mango net and harvest chart
        auth("GetBuyerSellerMangoDetails", r -> mangoDetails(r.q("userCode")));
        auth("GetMangoRegistration", r -> registrations(r.q("userCode")));
        auth("AddMangonetDetail", this::addMangoNet);
        auth("DeleteMangoNetRegNo", r -> {
            remove("Registrations", o -> str(o, "RegistrationNo").equalsIgnoreCase(r.b("RegNo")) && str(o, "UserCode").equals(r.b("UserCode")));
            return msg("Registration number deleted");
        });
        auth("GetHarvestProductionResult", r -> where("Harvest", o -> str(o, "UserCode").equals(r.q("userCode"))
                && str(o, "CommodityGradeName").equals(r.q("commodityGradeName"))));
        auth("AddHarvestProductionResult", this::addHarvest);

        // APMC user: commodity list, daily arrivals, no-arrival days, status report
        auth("GetAgricultureDetail", r -> table("Catalogue"));
        auth("GetAgricultureListByUser", r -> where("ApmcCommodities", o -> match(o, "ApmcCode", r.q("apmccode"))));
        auth("AddAgricultureDetail", this::addApmcCommodity);
        auth("DeleteAgricultureDetail", r -> {
            JsonObject gone = remove("ApmcCommodities", o -> str(o, "AgricultureId").equals(r.b("AgricultureId")));
            String apmc = gone == null ? "" : str(gone, "ApmcCode");
            return new Reply(200, "Commodity deleted", where("ApmcCommodities", o -> str(o, "ApmcCode").equals(apmc)), 200);
        });
        auth("GetUnitOfDailyArrival", r -> table("Units"));
        auth("GetCommodityPriceList", r -> table("Msp"));
        auth("AddDailyArrival", this::addArrival);
        auth("GetDailyArrivalReports", r -> where("Arrivals", o -> match(o, "ApmcCode", r.q("apmcCode"))
                && match(o, "CommodityCode", r.q("commoditycode")) && inRange(str(o, "ArrivalDate"), r.q("fromdate"), r.q("todate"))));
        auth("DeleteDailyArrival", r -> {
            JsonObject gone = remove("Arrivals", o -> str(o, "Id").equals(r.b("Id")));
            String apmc = gone == null ? "" : str(gone, "ApmcCode");
            return new Reply(200, "Arrival deleted", where("Arrivals", o -> str(o, "ApmcCode").equals(apmc)), 200);
        });
        auth("GetNoArrivalReasons", r -> table("Reasons"));
        auth("AddNoArrival", this::addNoArrival);
        auth("DeleteNoArrival", r -> {
            String id = r.b("NoArrivalId").isEmpty() || r.b("NoArrivalId").equals("0") ? r.b("Id") : r.b("NoArrivalId");
            remove("NoArrivals", o -> str(o, "NoArrivalId").equals(id));
            return msg("No-arrival entry deleted");
        });
        auth("GetStatusReport", this::statusReport);
    }

    private void open(String path, Function<Req, Object> f) { routes.put(path, new Route(false, f)); }

    private void auth(String path, Function<Req, Object> f) { routes.put(path, new Route(true, f)); }

    // ---------------------------------------------------------------- accounts

    private Object login(Req r) {
        JsonObject u = first("Users", o -> str(o, "UserName").equalsIgnoreCase(r.b("UserName")) && str(o, "Password").equals(r.b("Password")));
        if (u == null) return new Reply(400, "Invalid user name or password", new JsonArray(), 200);
        boolean apmcLogin = r.b("LoginType").equalsIgnoreCase("A");
        if (apmcLogin != str(u, "UserType").equals("A")) return new Reply(400, "This user cannot log in here", new JsonArray(), 200);
        u.addProperty("UserToken", UUID.randomUUID().toString());
        JsonObject profile = u.deepCopy();
        profile.remove("Password");
        JsonArray a = new JsonArray();
        a.add(profile);
        return new Reply(200, "Login successful", a, 200);
    }

    private Object signUp(Req r) {
        String name = r.b("UserName");
        if (name.isEmpty()) return new Reply(400, "User name is required", null, 400);
        if (first("Users", o -> str(o, "UserName").equalsIgnoreCase(name)) != null) return new Reply(400, "User name already exists", null, 400);
        int id = nextId++;
        String password = "jal" + id;
        JsonObject u = new JsonObject();
        u.addProperty("UserId", id);
        u.addProperty("UserCode", String.valueOf(id));
        u.addProperty("UserType", r.b("UserType").equals("S") ? "S" : "B");
        u.addProperty("UserName", name);
        u.addProperty("Password", password);
        u.addProperty("Name", r.b("Name"));
        u.addProperty("DEOName", r.b("Name"));
        u.addProperty("Organization", r.b("Organization"));
        u.addProperty("Mobile", r.b("Phone"));
        u.addProperty("Email", r.b("Email"));
        u.addProperty("Address", r.b("Address"));
        u.addProperty("Country", r.b("Country"));
        u.addProperty("StateName", r.b("State"));
        u.addProperty("District", r.b("District"));
        u.addProperty("Taluka", r.b("Taluka"));
        u.addProperty("CityName", r.b("Village"));
        for (String k : new String[]{"StateCode", "DistrictCode", "TalukaCode", "VillageCode"}) u.addProperty(k, r.b(k));
        u.addProperty("InfoFlag", "1");
        u.addProperty("InfoFlagMessage", "");
        table("Users").add(u);
        return new Reply(200, "Registration successful. Your password is " + password, new JsonArray(), 200);
    }

    private Object changePassword(Req r) {
        if (!str(r.user, "Password").equals(r.b("OldPassword"))) return new Reply(400, "Old password does not match", new JsonArray(), 200);
        if (r.b("NewPassword").isEmpty()) return new Reply(400, "New password is required", new JsonArray(), 200);
        r.user.addProperty("Password", r.b("NewPassword"));
        return msg("Password changed successfully");
    }

    // ---------------------------------------------------------------- start-up

    private Object banners(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("AndroidAppVersion", "1.0");
        o.addProperty("iOSAppVersion", "1.0");
        JsonArray list = new JsonArray();
        for (JsonElement e : table("Banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("BannerURL", base() + "static/banner" + str(b, "Id") + "_" + (r.q("bannerSize").isEmpty() ? "720" : r.q("bannerSize")) + ".png");
            list.add(b);
        }
        o.add("Banners", list);
        return o;
    }

    private Object notifications(Req r) {
        JsonArray all = table("Notifications");
        int per = 10, page = Math.max(1, parseInt(r.q("pageno"), 1));
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) {
            JsonObject n = all.get(i).getAsJsonObject().deepCopy();
            n.addProperty("PageNo", page);
            part.add(n);
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalPages", Math.max(1, (all.size() + per - 1) / per));
        o.add("Notifications", part);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    // ---------------------------------------------------------------- buyer / seller

    private Object addMyCommodity(Req r) {
        JsonObject[] cg = grade(r.b("CommodityName"), r.b("CommodityVariety"));
        if (cg == null) return new Reply(400, "Unknown commodity or variety", new JsonArray(), 200);
        String user = r.b("ApmcId");
        if (first("MyCommodities", o -> str(o, "UserCode").equals(user) && str(o, "CommodityGradeCode").equals(r.b("CommodityVariety"))) != null) {
            return new Reply(400, "Commodity already added", new JsonArray(), 200);
        }
        JsonObject o = commodityRow(cg);
        o.addProperty("UserCode", user);
        table("MyCommodities").add(o);
        return msg("Commodity added");
    }

    private Object addOffer(Req r) {
        JsonObject offer = r.b("OfferId").isEmpty() || r.b("OfferId").equals("0") ? null
                : first("Offers", o -> str(o, "OfferId").equals(r.b("OfferId")));
        boolean isNew = offer == null;
        if (isNew) {
            int id = nextId++;
            offer = new JsonObject();
            offer.addProperty("Id", id);
            offer.addProperty("OfferId", id);
            offer.addProperty("UserCode", r.b("ApmcId"));
            offer.addProperty("Type", r.b("SellMode").equalsIgnoreCase("B") ? "B" : "S");
            offer.addProperty("CreatedAt", now());
        }
        if (!r.b("CommodityCode").isEmpty()) {
            JsonObject c = commodity(r.b("CommodityCode"));
            offer.addProperty("CommodityCode", r.b("CommodityCode"));
            offer.addProperty("CommodityNameE", c == null ? r.b("CommodityCode") : str(c, "CommodityNameE"));
            offer.addProperty("CommodityNameM", c == null ? r.b("CommodityCode") : str(c, "CommodityNameM"));
        }
        if (!r.b("GradeNameE").isEmpty()) offer.addProperty("CommodityGradeNameE", r.b("GradeNameE"));
        if (!r.b("GradeNameM").isEmpty() || isNew) offer.addProperty("CommodityGradeNameM", r.b("GradeNameM").isEmpty() ? r.b("GradeNameE") : r.b("GradeNameM"));
        JsonObject unit = first("Units", u -> str(u, "UnitCode").equals(r.b("UnitCode")) || str(u, "UnitNameE").equalsIgnoreCase(r.b("UnitName")));
        if (unit != null) {
            offer.addProperty("UnitCode", str(unit, "UnitCode"));
            offer.addProperty("UnitNameE", str(unit, "UnitNameE"));
            offer.addProperty("UnitNameM", str(unit, "UnitNameM"));
        }
        for (String[] k : new String[][]{{"Quantity", "Quantity"}, {"Rate", "Rate"}, {"OfferValidDate", "OfferValidDate"},
                {"MaturityDate", "MaturityDate"}, {"SellPurpose", "SellPurpose"}, {"RegistrationNo", "RegistrationNo"}}) {
            if (isNew || !r.b(k[0]).isEmpty()) offer.addProperty(k[1], r.b(k[0]));
        }
        offer.addProperty("QuantityStr", str(offer, "Quantity"));
        offer.addProperty("RateStr", str(offer, "Rate"));
        offer.addProperty("WeightInGrams", weightOf(str(offer, "CommodityGradeNameE")));
        offer.addProperty("Weight", weightOf(str(offer, "CommodityGradeNameE")));
        if (isNew) table("Offers").add(offer);
        return msg(isNew ? "Offer added successfully" : "Offer updated successfully");
    }

    private Object offersByCommodity(Req r) {
        String code = r.q("commoditycode"), type = r.q("usertype"), me = r.q("userCode");
        JsonArray out = new JsonArray();
        for (JsonElement e : table("Offers")) {
            JsonObject o = e.getAsJsonObject();
            if (!code.isEmpty() && !str(o, "CommodityCode").equals(code) && !str(o, "CommodityNameE").equalsIgnoreCase(code)) continue;
            if (!type.isEmpty() && str(o, "Type").equalsIgnoreCase(type)) continue;      // a buyer sees sellers' offers and back
            if (!me.isEmpty() && !me.equals("0") && str(o, "UserCode").equals(me)) continue; // and not the viewer's own
            JsonObject u = userByCode(str(o, "UserCode"));
            JsonObject b = o.deepCopy();
            for (String[] k : new String[][]{{"BSName", "Name"}, {"BSOrganization", "Organization"}, {"BSPhoneNo", "Mobile"}, {"BSMobileNo", "Mobile"},
                    {"BSEmail", "Email"}, {"BSCountry", "Country"}, {"BSState", "StateName"}, {"BSDistrict", "District"}, {"BSTaluka", "Taluka"},
                    {"BSVillage", "CityName"}, {"BSAddress", "Address"}}) {
                b.addProperty(k[0], u == null ? "" : str(u, k[1]));
            }
            out.add(b);
        }
        return out;
    }

    /** User code "0" (a user who trades nothing himself): one row per commodity and variety offered by anyone. */
    private JsonArray offeredCommodities() {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : table("Offers")) {
            JsonObject o = e.getAsJsonObject(), c = new JsonObject();
            c.addProperty("Id", rows.size() + 1);
            c.addProperty("AgricultureId", rows.size() + 1);
            for (String k : new String[]{"CommodityCode", "CommodityNameE", "CommodityNameM"}) c.addProperty(k, str(o, k));
            c.addProperty("CommodityGradeE", str(o, "CommodityGradeNameE"));
            c.addProperty("CommodityGradeM", str(o, "CommodityGradeNameM"));
            rows.putIfAbsent(str(o, "CommodityCode") + "/" + str(o, "CommodityGradeNameE"), c);
        }
        JsonArray out = new JsonArray();
        rows.values().forEach(out::add);
        return out;
    }

    private Object tradeOffers(Req r) {
        String type = r.q("Type");
        JsonArray out = new JsonArray();
        for (JsonElement e : where("Offers", o -> match(o, "CommodityCode", r.q("CommodityCode"))
                && (!(type.equals("B") || type.equals("S")) || str(o, "Type").equals(type)))) {
            JsonObject o = e.getAsJsonObject(), u = userByCode(str(o, "UserCode"));
            JsonObject t = new JsonObject();
            t.addProperty("RowNumber", out.size() + 1);
            t.addProperty("Type", str(o, "Type").equals("B") ? "Buyer" : "Seller");
            t.addProperty("Name", u == null ? "" : str(u, "Name"));
            t.addProperty("MobileNo", u == null ? "" : str(u, "Mobile"));
            t.addProperty("CommodityGradeNameE", str(o, "CommodityGradeNameE"));
            t.addProperty("CommodityGradeNameM", str(o, "CommodityGradeNameM"));
            t.addProperty("Quantity", str(o, "Quantity"));
            t.addProperty("Rate", str(o, "Rate"));
            t.addProperty("OfferValidTill", str(o, "OfferValidDate"));
            t.addProperty("Unit", str(o, "UnitNameE"));
            t.addProperty("UnitM", str(o, "UnitNameM"));
            out.add(t);
        }
        for (JsonElement e : out) e.getAsJsonObject().addProperty("Total", out.size());
        return out;
    }

    private Object buyersSellersByState(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where("Users", u -> !str(u, "UserType").equals("A") && match(u, "StateCode", r.q("stateId")))) {
            JsonObject u = e.getAsJsonObject(), f = new JsonObject();
            f.addProperty("RowNumber", out.size() + 1);
            f.addProperty("State", str(u, "StateName"));
            f.addProperty("District", str(u, "District"));
            f.addProperty("Taluka", str(u, "Taluka"));
            f.addProperty("Village", str(u, "CityName"));
            f.addProperty("Name", str(u, "Name"));
            f.addProperty("MobileNo", str(u, "Mobile"));
            f.addProperty("Type", str(u, "UserType").equals("B") ? "B_USER" : "S_USER");
            out.add(f);
        }
        for (JsonElement e : out) e.getAsJsonObject().addProperty("Total", out.size());
        return out;
    }

    private Object commoditiesByPlace(Req r) {
        Map<String, JsonObject> byCommodity = new LinkedHashMap<>();
        for (JsonElement e : table("Offers")) {
            JsonObject o = e.getAsJsonObject(), u = userByCode(str(o, "UserCode"));
            if (u == null || !match(u, "StateCode", r.q("stateCode")) || !match(u, "DistrictCode", r.q("districtCode"))) continue;
            JsonObject c = byCommodity.computeIfAbsent(str(o, "CommodityCode"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("CommodityId", parseInt(k, 0));
                n.addProperty("CommodityNameE", str(o, "CommodityNameE"));
                n.addProperty("CommodityNameM", str(o, "CommodityNameM"));
                n.add("CommodityGradeList", new JsonArray());
                return n;
            });
            JsonObject g = new JsonObject();
            g.addProperty("Id", str(o, "OfferId"));
            g.addProperty("CommodityGradeNameE", str(o, "CommodityGradeNameE"));
            g.addProperty("CommodityGradeNameM", str(o, "CommodityGradeNameM"));
            c.getAsJsonArray("CommodityGradeList").add(g);
        }
        JsonArray out = new JsonArray();
        byCommodity.values().forEach(out::add);
        return out;
    }

    private Object offerReport(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where("Offers", o -> str(o, "Type").equalsIgnoreCase(r.q("OfferType")) && inRange(str(o, "CreatedAt"), r.q("FromDate"), r.q("ToDate")))) {
            JsonObject o = e.getAsJsonObject(), u = userByCode(str(o, "UserCode")), d = new JsonObject();
            d.addProperty("RowNumber", out.size() + 1);
            for (String k : new String[]{"CommodityNameE", "CommodityNameM", "CommodityGradeNameE", "CommodityGradeNameM"}) d.addProperty(k, str(o, k));
            d.addProperty("Quantity", parseDouble(str(o, "Quantity")));
            d.addProperty("Rate", parseDouble(str(o, "Rate")));
            d.addProperty("UOM", str(o, "UnitNameE"));
            d.addProperty("Name", u == null ? "" : str(u, "Name"));
            d.addProperty("MobileNo", u == null ? "" : str(u, "Mobile"));
            d.addProperty("Type", str(o, "Type"));
            d.addProperty("BuyerSeller", str(o, "Type").equals("B") ? "Buyer" : "Seller");
            d.addProperty("OfferValidTill", str(o, "OfferValidDate"));
            out.add(d);
        }
        return out;
    }

    // ---------------------------------------------------------------- mango net and harvest chart

    private JsonArray registrations(String user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where("Registrations", o -> str(o, "UserCode").equals(user))) {
            JsonObject o = new JsonObject();
            o.add("Id", e.getAsJsonObject().get("Id"));
            o.add("RegistrationNo", e.getAsJsonObject().get("RegistrationNo"));
            out.add(o);
        }
        return out;
    }

    private JsonArray mangoDetails(String user) {
        JsonObject o = db.getAsJsonObject("Officers").deepCopy();
        o.add("MangoRegistrationList", registrations(user));
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private Object addMangoNet(Req r) {
        String user = r.b("ApmcId"), reg = r.b("RegNo");
        if (reg.isEmpty()) return new Reply(400, "Registration number is required", mangoDetails(user), 200);
        if (first("Registrations", o -> str(o, "UserCode").equals(user) && str(o, "RegistrationNo").equalsIgnoreCase(reg)) != null) {
            return new Reply(400, "Registration number already exists", mangoDetails(user), 200);
        }
        JsonObject o = r.body.deepCopy();
        o.addProperty("Id", nextId++);
        o.addProperty("RegistrationNo", reg);
        o.addProperty("UserCode", user);
        table("Registrations").add(o);
        return new Reply(200, "Registration saved", mangoDetails(user), 200);
    }

    private Object addHarvest(Req r) {
        JsonArray rows = r.body.has("HarvestProductionModel") ? r.body.getAsJsonArray("HarvestProductionModel") : new JsonArray();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            remove("Harvest", h -> str(h, "UserName").equals(str(o, "UserName")) && str(h, "CommodityGradeName").equals(str(o, "CommodityGradeName"))
                    && str(h, "Month").equals(str(o, "Month")) && str(h, "UserCode").equals(str(o, "UserCode")));
            o.addProperty("Id", nextId++);
            table("Harvest").add(o);
        }
        return msg("Harvest chart saved");
    }

    // ---------------------------------------------------------------- APMC user

    private Object addApmcCommodity(Req r) {
        JsonObject[] cg = grade(r.b("CommodityCode"), r.b("CommodityGradeCode"));
        String apmc = r.b("ApmcCode");
        if (cg == null) return new Reply(400, "Unknown commodity or variety", new JsonArray(), 200);
        JsonArray added = new JsonArray();
        if (first("ApmcCommodities", o -> str(o, "ApmcCode").equals(apmc) && str(o, "CommodityGradeCode").equals(r.b("CommodityGradeCode"))) == null) {
            JsonObject o = commodityRow(cg);
            o.addProperty("ApmcCode", apmc);
            table("ApmcCommodities").add(o);
            added.add(o);
        }
        return new Reply(200, "Commodity added", added, 200);
    }

    private Object addArrival(Req r) {
        String apmc = r.b("ApmcCode"), date = r.b("ArrivalDate").length() >= 10 ? r.b("ArrivalDate").substring(0, 10) + " 00:00:00" : today();
        String faq = r.b("FaqType");
        JsonObject[] cg = grade(r.b("CommodityCode"), r.b("ItemCode"));
        JsonObject unit = first("Units", u -> str(u, "UnitCode").equals(r.b("UnitCode")));
        remove("Arrivals", o -> str(o, "ApmcCode").equals(apmc) && str(o, "ArrivalDate").equals(date)
                && str(o, "CommodityGradeCode").equals(r.b("ItemCode")) && str(o, "FaqType").equals(faq));
        int id = nextId++;
        JsonObject a = new JsonObject();
        a.addProperty("Id", id);
        a.addProperty("DataEntryId", id);
        a.addProperty("ApmcCode", apmc);
        a.addProperty("DataEntryDate", now());
        a.addProperty("ArrivalDate", date);
        a.addProperty("CommodityCode", r.b("CommodityCode"));
        a.addProperty("CommodityNameE", cg == null ? r.b("CommodityCode") : str(cg[0], "CommodityNameE"));
        a.addProperty("CommodityNameM", cg == null ? r.b("CommodityCode") : str(cg[0], "CommodityNameM"));
        a.addProperty("CommodityGradeCode", r.b("ItemCode"));
        a.addProperty("CommodityGradeNameE", cg == null ? r.b("ItemCode") : str(cg[1], "CommodityGradeNameE"));
        a.addProperty("CommodityGradeNameM", cg == null ? r.b("ItemCode") : str(cg[1], "CommodityGradeNameM"));
        a.addProperty("UnitCode", r.b("UnitCode"));
        a.addProperty("UnitNameE", unit == null ? r.b("UnitCode") : str(unit, "UnitNameE"));
        a.addProperty("UnitNameM", unit == null ? r.b("UnitCode") : str(unit, "UnitNameM"));
        a.addProperty("FaqType", faq);
        a.addProperty("TotalArrivals", parseInt(r.b("ModalArrival"), 0));
        String[] kinds = faq.equals("F") ? new String[]{"", "Faq"} : faq.equals("N") ? new String[]{"", "NonFaq"} : new String[]{""};
        for (String kind : kinds) {
            a.addProperty(kind + "MinRate", parseInt(r.b("MinRate"), 0));
            a.addProperty(kind + "MaxRate", parseInt(r.b("MaxRate"), 0));
            a.addProperty(kind + "AverageRate", parseInt(r.b("ModalRate"), 0));
            a.addProperty(kind + "MinInward", parseInt(r.b("MinArrival"), 0));
            a.addProperty(kind + "MaxInward", parseInt(r.b("MaxArrival"), 0));
            a.addProperty(kind + "AverageInward", parseInt(r.b("ModalArrival"), 0));
        }
        a.addProperty("TransactionFlag", "1");
        a.addProperty("ShowInRed", false);
        table("Arrivals").add(a);
        return new Reply(200, "Arrival saved successfully", where("Arrivals", o -> str(o, "ApmcCode").equals(apmc) && str(o, "ArrivalDate").equals(date)), 200);
    }

    private Object addNoArrival(Req r) {
        String apmc = r.b("ApmcCode"), date = r.b("ArrivalDate").length() >= 10 ? r.b("ArrivalDate").substring(0, 10) + " 00:00:00" : today();
        JsonObject reason = first("Reasons", o -> str(o, "ReasonCode").equals(r.b("ReasonCode")));
        remove("NoArrivals", o -> str(o, "ApmcCode").equals(apmc) && str(o, "ArrivalDate").equals(date));
        int id = nextId++;
        JsonObject n = new JsonObject();
        n.addProperty("Id", id);
        n.addProperty("NoArrivalId", id);
        n.addProperty("ApmcCode", apmc);
        n.addProperty("ArrivalDate", date);
        n.addProperty("ReasonCode", r.b("ReasonCode"));
        n.addProperty("ReasonE", reason == null ? r.b("ReasonText") : str(reason, "ReasonE"));
        n.addProperty("ReasonM", reason == null ? r.b("ReasonText") : str(reason, "ReasonM"));
        table("NoArrivals").add(n);
        JsonArray a = new JsonArray();
        a.add(n);
        return new Reply(200, "No-arrival day saved", a, 200);
    }

    private Object statusReport(Req r) {
        String apmc = r.q("apmcCode");
        Map<String, Map<String, List<String>>> months = new TreeMap<>();   // yyyy-MM -> day -> entries
        for (JsonElement e : where("Arrivals", o -> match(o, "ApmcCode", apmc))) {
            JsonObject o = e.getAsJsonObject();
            String d = str(o, "ArrivalDate").substring(0, 10);
            months.computeIfAbsent(d.substring(0, 7), k -> new TreeMap<>()).computeIfAbsent(d, k -> new ArrayList<>()).add(str(o, "CommodityNameE"));
        }
        for (JsonElement e : where("NoArrivals", o -> match(o, "ApmcCode", apmc))) {
            JsonObject o = e.getAsJsonObject();
            String d = str(o, "ArrivalDate").substring(0, 10);
            months.computeIfAbsent(d.substring(0, 7), k -> new TreeMap<>()).computeIfAbsent(d, k -> new ArrayList<>()).add("No arrival: " + str(o, "ReasonE"));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<String, List<String>>> m : months.entrySet()) {
            String monthName = monthName(m.getKey());
            JsonObject g = new JsonObject();
            JsonArray details = new JsonArray();
            int total = 0;
            for (Map.Entry<String, List<String>> d : m.getValue().entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("Id", details.size() + 1);
                row.addProperty("MonthName", monthName);
                row.addProperty("Total", d.getValue().size());
                row.addProperty("Date", d.getKey() + " 00:00:00");
                row.addProperty("Data", String.join(", ", d.getValue()));
                details.add(row);
                total += d.getValue().size();
            }
            g.addProperty("MonthName", monthName);
            g.addProperty("Total", total);
            g.add("Details", details);
            out.add(g);
        }
        return out;
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        if (down) { ex.close(); return; }
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(BASE)) hits.merge(path.substring(BASE.length()), 1, Integer::sum);
            if (path.startsWith("/static/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(8, path.length() - 4)));
                return;
            }
            Route route = path.startsWith(BASE) ? routes.get(path.substring(BASE.length())) : null;
            if (route == null) {
                send(ex, 404, "application/json", envelope(404, "Not found", null).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) r.query.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) r.body = JsonParser.parseString(text).getAsJsonObject();
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if (token != null) r.user = first("Users", u -> token.equals(str(u, "UserToken")));
            if (route.auth && r.user == null) {
                send(ex, 200, "application/json", envelope(401, "Your session has expired. Please log in again.", new JsonArray()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object out = route.answer.apply(r);
            Reply reply = out instanceof Reply ? (Reply) out : new Reply(200, "Success", (JsonElement) out, 200);
            String json = reply.http == 200 ? envelope(reply.code, reply.message, reply.result) : errorBody(reply.message);
            send(ex, reply.http, "application/json", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json", envelope(500, "Server error: " + e, new JsonArray()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String envelope(int code, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", code == 200);
        o.addProperty("StatusCode", code);
        o.addProperty("Message", message);
        o.addProperty("MessageM", message);
        if (result != null) o.add("Result", result);
        return new Gson().toJson(o);
    }

    private static String errorBody(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", message);
        return o.toString();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain PNG drawn for the name: banners are wide, splash images tall. */
    private static byte[] png(String name) throws IOException {
        boolean splash = name.startsWith("splash");
        BufferedImage img = new BufferedImage(splash ? 360 : 720, splash ? 640 : 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x2E7D32 ^ (name.hashCode() & 0x3F3F3F)));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString("Jalrelia " + name, 24, img.getHeight() / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- data helpers

    private String base() { return "http://127.0.0.1:" + port() + "/"; }

    private JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private JsonArray where(String name, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(name)) if (p.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    private JsonObject first(String name, Predicate<JsonObject> p) {
        JsonArray a = where(name, p);
        return a.size() == 0 ? null : a.get(0).getAsJsonObject();
    }

    /** Removes the rows that match; returns the first of them, or null. */
    private JsonObject remove(String name, Predicate<JsonObject> p) {
        JsonObject gone = null;
        JsonArray t = table(name);
        for (int i = t.size() - 1; i >= 0; i--) {
            if (p.test(t.get(i).getAsJsonObject())) gone = t.remove(i).getAsJsonObject();
        }
        return gone;
    }

    private void upsert(String name, String key, JsonObject row) {
        remove(name, o -> str(o, key).equals(str(row, key)));
        table(name).add(row);
    }

    private JsonObject userByCode(String code) {
        return first("Users", u -> str(u, "UserCode").equals(code) || str(u, "UserId").equals(code));
    }

    private JsonObject commodity(String code) {
        for (JsonElement t : table("Catalogue"))
            for (JsonElement c : t.getAsJsonObject().getAsJsonArray("CommodityList"))
                if (str(c.getAsJsonObject(), "CommodityCode").equals(code)) return c.getAsJsonObject();
        return null;
    }

    /** {commodity, grade} of the catalogue, or null. */
    private JsonObject[] grade(String commodityCode, String gradeCode) {
        JsonObject c = commodity(commodityCode);
        if (c == null) return null;
        for (JsonElement g : c.getAsJsonArray("CommodityGradeList"))
            if (str(g.getAsJsonObject(), "CommodityGradeCode").equals(gradeCode)) return new JsonObject[]{c, g.getAsJsonObject()};
        return null;
    }

    private JsonObject commodityRow(JsonObject[] cg) {
        int id = nextId++;
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        o.addProperty("AgricultureId", id);
        o.addProperty("CommodityCode", str(cg[0], "CommodityCode"));
        o.addProperty("CommodityNameE", str(cg[0], "CommodityNameE"));
        o.addProperty("CommodityNameM", str(cg[0], "CommodityNameM"));
        o.addProperty("CommodityGradeCode", str(cg[1], "CommodityGradeCode"));
        o.addProperty("CommodityGradeE", str(cg[1], "CommodityGradeNameE"));
        o.addProperty("CommodityGradeM", str(cg[1], "CommodityGradeNameM"));
        return o;
    }

    private String weightOf(String gradeName) {
        JsonObject w = first("MangoWeights", o -> str(o, "CommodityGradeName").equalsIgnoreCase(gradeName));
        return w == null ? "" : str(w, "Weight");
    }

    /** Rows grouped by their Date, newest first: [{Date, (Total), Data:[rows]}]. */
    private JsonArray byDate(String name, boolean withTotal, Predicate<JsonObject> p) {
        Map<String, JsonArray> groups = new TreeMap<>(java.util.Comparator.reverseOrder());
        for (JsonElement e : where(name, p)) groups.computeIfAbsent(str(e.getAsJsonObject(), "Date"), k -> new JsonArray()).add(e);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Date", g.getKey());
            if (withTotal) o.addProperty("Total", String.valueOf(g.getValue().size()));
            o.add("Data", g.getValue());
            out.add(o);
        }
        return out;
    }

    /** Seed price rows carry DaysAgo; they are dated relative to today. */
    private void datePrices(String name) {
        for (JsonElement e : table(name)) {
            JsonObject o = e.getAsJsonObject();
            String d = day(-o.get("DaysAgo").getAsInt());
            o.addProperty("Date", d);
            o.addProperty("Tr_Date", d);
        }
    }

    private static Reply msg(String message) { return new Reply(200, message, new JsonArray(), 200); }

    /** A member's text, the key matched in any case; "" when absent or null. */
    private static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement v = o.get(key);
        if (v == null) {
            for (Map.Entry<String, JsonElement> m : o.entrySet()) if (m.getKey().equalsIgnoreCase(key)) { v = m.getValue(); break; }
        }
        if (v == null || v.isJsonNull()) return "";
        if (!v.isJsonPrimitive()) return v.toString();
        String s = v.getAsString().trim();
        return s.endsWith(".0") && v.getAsJsonPrimitive().isNumber() ? s.substring(0, s.length() - 2) : s;
    }

    /** An empty filter value ("", " ", "0") matches every row. */
    private static boolean match(JsonObject o, String key, String value) {
        return value == null || value.trim().isEmpty() || value.trim().equals("0") || str(o, key).equalsIgnoreCase(value.trim());
    }

    private static boolean contains(JsonObject o, String text, String... keys) {
        if (text.isEmpty()) return true;
        for (String k : keys) if (str(o, k).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    /** Compares the yyyy-MM-dd part; an empty bound is open. */
    private static boolean inRange(String date, String from, String to) {
        if (date.length() < 10) return false;
        String d = date.substring(0, 10);
        return (from.length() < 10 || d.compareTo(from.substring(0, 10)) >= 0) && (to.length() < 10 || d.compareTo(to.substring(0, 10)) <= 0);
    }

    private static int parseInt(String s, int dflt) {
        try { return (int) Double.parseDouble(s.trim()); } catch (RuntimeException e) { return dflt; }
    }

    private static double parseDouble(String s) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; }
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime()) + " 00:00:00";
    }

    private static String today() { return day(0); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()); }

    private static String monthName(String yearMonth) {
        try {
            return new SimpleDateFormat("MMMM yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM", Locale.US).parse(yearMonth));
        } catch (java.text.ParseException e) {
            return yearMonth;
        }
    }
}
