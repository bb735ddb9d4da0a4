// Backend stand-in used by tests and the start: sectioned records, medical history, monitoring and the reads derived from them.
package com.elvano.healthyarchives.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

final class Records {
    /**
     * A visit-record module. A record is {id, main:{…}, &lt;section&gt;:[…]…}.
     * saveByType "type" → where its value goes: ".field" a main field, "." merged into main, else a section.
     */
    static final class Module {
        final String col;
        final String[] mainKeys;
        final int diagType;
        final Map<Long, String> types = new HashMap<>();

        Module(String col, String mainKeys, int diagType, String types) {
            this.col = col;
            this.mainKeys = mainKeys.split(",");
            this.diagType = diagType;
            for (String t : types.split(" +")) {
                if (t.isEmpty()) continue;
                String[] kv = t.split("=");
                this.types.put(Long.parseLong(kv[0]), kv.length > 1 ? kv[1] : ".");
            }
        }
    }

    private static final String COMMUNITY = "1=.create_date 2=. 3=.clinic_number 4=.diagnosis_doctor 5=bloodpressureList "
            + "6=bloodglucoseList 7=temperatureList 8=.hospital_name 9=.main_suit 10=.disease_history "
            + "11=biochemistryAuditingList 12=diseaseList 13=. 14=. 15=. 16=. 17=surgeryList 18=drugUseInformationList "
            + "19=otherDealWithList 20=.disease_turn_back 21=.disease_turn_back_date 22=.img_urls 23=.detail_address "
            + "24=injuryList 25=bloodTransfusionList 26=physicalCheck 27=imagingExamList 28=selfCheckOtherList 29=. 30=. 31=.";
    static final Module[] MODULES = {
            new Module("selfDrugUse", "selfDiagnosisTreatment,diseaseInformation", 0,
                    "1=.create_date 2=diseaseList 3=.disease_description 4=bloodpressureList 5=bloodglucoseList "
                            + "6=temperatureList 7=heartRateList 8=selfCheckOtherList 9=. 10=. 11=. 12=. 13=drugUseInformationList "
                            + "14=nutritionuseinformationList 15=otherDealWithList 16=.img_urls 17=.disease_turn_back "
                            + "18=.disease_turn_back_date 19=. 20=."),
            new Module("communityDiag", "communityCare,communityDiagnose", 3, COMMUNITY),
            new Module("hospitalClinic", "hospitalClinicOut,hospitalClinic", 2,
                    "1=.create_date 2=. 3=.dept_name 4=.clinic_number 5=.diagnosis_doctor 6=bloodpressureList "
                            + "7=bloodglucoseList 8=temperatureList 9=.hospital_name 10=.main_suit 11=.disease_history "
                            + "12=allergyList 13=imagingExamList 14=biochemistryAuditingList 15=selfCheckOtherList 16=diseaseList "
                            + "17=.diet_content 18=.nursing_content 19=.life_style_content 20=. 21=. 22=. 23=. 24=. "
                            + "25=otherDealWithList1 26=drugUseInformationList 27=surgeryList 28=. 29=otherDealWithList2 "
                            + "30=.disease_turn_back 31=.disease_turn_back_date 32=.img_urls 33=.detail_address 34=injuryList "
                            + "35=bloodTransfusionList"),
            new Module("inHospital", "hospitalInpatient,inHospitalInformation", 1,
                    "1=.create_date 2=.out_date 3=. 4=.record_id 5=.dept_name 6=.inhospital_number 7=.inpatient_area_name "
                            + "8=.bed_num 9=.diagnosis_doctor 10=.doctor_phone 11=.nurse_phone 12=bloodpressureList "
                            + "13=bloodglucoseList 14=temperatureList 15=.hospital_name 16=.main_suit 17=.disease_history "
                            + "18=allergyList 19=imagingExamList 20=biochemistryAuditingList 21=selfCheckOtherList 22=diseaseList1 "
                            + "23=.diet_content 24=.nursing_content 25=.life_style_content 26=. 27=. 28=. 29=. 30=. "
                            + "31=otherDealWithList1 32=drugUseInformationList 33=surgeryList 34=. 35=otherDealWithList2 "
                            + "36=diseaseList2 37=.out_record 38=.disease_turn_back 39=.disease_turn_back_date 40=.img_urls "
                            + "41=.detail_address 42=injuryList 43=bloodTransfusionList 44=."),
            new Module("otherTreatment", "otherTreatment,communityCare", 6, COMMUNITY),
            new Module("peReport", "peReport", 7, "")};
    /** The five visit modules in the drugMap1…5 order of the drug readers. */
    private static final String[] DRUG_ORDER = {"selfDrugUse", "communityDiag", "hospitalClinic", "inHospital", "otherTreatment"};
    /** Biochemistry / imaging sources of the charts (styles 11, 12). */
    private static final String[][] SOURCES = {{"hospitalClinic", "yiyuan"}, {"inHospital", "zhuyuan"}, {"otherTreatment", "qita"},
            {"peReport", "tijian"}, {"communityDiag", "sequ"}};
    /** Scale collections → GaugeEvaluationRes lists (list1, list2: the web scales, kept by their own site). */
    private static final String[][] GAUGES = {{"selfCareAbility", "list"}, {"coronaryDisease", "list3"},
            {"cerebralStrokePrediction", "list4"}, {"osteDisease", "list5"}};
    /** Blood-fat entry fields → the names the blood-fat tab reads. */
    private static final String[][] LIPIDS = {{"chol", "总胆固醇"}, {"tg", "甘油三酯"}, {"hdl", "高密度脂蛋白"}, {"ldl", "低密度脂蛋白"}};
    /** Monitor type → OtherTesting list. */
    private static final Map<Long, String> TESTING = new LinkedHashMap<>();

    static {
        String[] kinds = {"6:yinDiet", "8:shit", "9:sleep", "11:workAndRest", "12:emotion", "13:sweat", "14:tongue",
                "15:coldAndHeat", "16:pain", "17:fallIll", "18:other"};
        for (String k : kinds) TESTING.put(Long.parseLong(k.split(":")[0]), k.split(":")[1]);
    }

    /** The drug-use tests by testType 1, 2, 3. */
    private static final String[] DRUG_TESTS = {"DRUG_USE_KNOWLEDGE", "DRUG_USE_CONVICTION", "DRUG_USE_DEPENDENCY"};
    /** illHistory saveByType types whose payload is one object kept whole. */
    private static final Map<Long, String> HIST_OBJECTS = Map.of(6L, "menses", 7L, "familyHistory", 12L, "domesticInstallation");
    private static final String[] MAXMIN = {"systolic_pressure", "diastolic_pressure", "heart_rate", "glucose", "chol", "tg",
            "hdl", "ldl", "height", "weight", "waist", "waistline", "temperature"};

    private final Store store;
    private final Handlers handlers;

    Records(Store store, Handlers handlers) {
        this.store = store;
        this.handlers = handlers;
    }

    static Module module(String col) {
        for (Module m : MODULES) if (m.col.equals(col)) return m;
        return null;
    }

    JsonObject handle(Routes.Route r, Handlers.Ctx c) {
        switch (r.kind) {
            case "rec":
                return rec(r, c);
            case "mon":
                return monitor(r, c);
            default:
                return derived(r, c);
        }
    }

    // ---------------------------------------------------------------- sectioned records

    private JsonObject rec(Routes.Route r, Handlers.Ctx c) {
        JsonObject p = c.p;
        if (r.op.startsWith("hist")) return history(r.op, c);
        if (r.op.equals("drugUpdate")) {
            for (JsonObject d : Json.objects(Json.arr(p, "drugUseInformationList"))) {
                for (JsonObject drug : drugs(c.subject, null, null)) if (Json.longValue(drug, "id") == Json.longValue(d, "id")) Json.merge(drug, d);
            }
            return Json.ok();
        }
        Module m = module(r.col());
        switch (r.op) {
            case "new": {
                Store.Rec rec = newRecord(m, c.subject);
                apply(rec, Json.payload(p), null, m);
                return saved(rec);
            }
            case "type": {
                long mt = Json.longValue(p, "mt_id", "mid", "id");
                Store.Rec rec = mt > 0 ? store.get(m.col, mt) : null;
                if (mt > 0 && rec == null) return Json.err(-1, "记录不存在");
                if (rec == null) rec = newRecord(m, c.subject);
                apply(rec, Json.payload(p), m.types.get(Json.longValue(p, "type")), m);
                return saved(rec);
            }
            case "old": {
                JsonObject in = Json.payload(p);
                JsonObject main = Json.firstObject(in);
                Store.Rec rec = main == null ? null : store.get(m.col, Json.longValue(main, "id"));
                if (rec == null) rec = newRecord(m, c.subject);
                if (main != null) Json.merge(Json.obj(rec.o, "main"), Json.without(main, Set.of("id")));
                JsonArray drugs = Json.arr(rec.o, "drugUseInformationList");
                for (String k : new String[]{"drug_list", "list"}) if (in.has(k) && in.get(k).isJsonArray()) drugs = Json.arr(in, k).deepCopy();
                for (JsonObject d : Json.objects(Json.arr(in, "deleteList"))) drugs = without(drugs, Json.longValue(d, "id"));
                for (JsonObject d : Json.objects(Json.arr(in, "updateList"))) {
                    drugs = without(drugs, Json.longValue(d, "id"));
                    drugs.add(d);
                }
                for (JsonObject d : Json.objects(Json.arr(in, "createList"))) drugs.add(d);
                rec.o.add("drugUseInformationList", withIds(drugs));
                return saved(rec);
            }
            case "list": {
                List<JsonObject> rows = new ArrayList<>();
                List<JsonObject> mains = new ArrayList<>();
                for (Store.Rec x : byDate(store.of(m.col, c.subject))) {
                    JsonObject main = x.o.getAsJsonObject("main");
                    rows.add(Json.objectOf("id", x.id, "create_date", date(x), "hospital_name", Json.stringOrEmpty(main, "hospital_name", "pe_institution"), "type", m.diagType));
                    mains.add(main);
                }
                JsonObject res = Json.page(rows, p, "mapList");
                JsonArray labels = new JsonArray();
                for (JsonObject row : Json.slice(rows, p)) labels.add(Json.objectOf(Json.stringOrEmpty(row, "create_date"), Json.longValue(row, "id")));
                res.add("list", labels);
                res.add("prInfoList", Json.arr(Json.slice(mains, p)));
                return res;
            }
            case "detail": {
                Store.Rec rec = store.get(m.col, Json.longValue(p, "infoId", "id", "mt_id", "mid"));
                if (rec == null) return Json.err(-1, "记录不存在");
                return detail(m, rec);
            }
            case "delete": {
                Store.Rec rec = store.get(m.col, Json.longValue(p, "mid", "mt_id", "infoId", "id"));
                if (rec == null || rec.owner != c.subject && rec.owner != c.caller.id) return Json.err(-1, "记录不存在");
                store.remove(m.col, rec.id);
                return Json.ok();
            }
            default:
                return null;
        }
    }

    private Store.Rec newRecord(Module m, long owner) {
        Store.Rec rec = store.add(m.col, owner, Json.objectOf("main", Json.objectOf("user_id", owner)));
        rec.o.getAsJsonObject("main").addProperty("id", rec.id);
        return rec;
    }

    private static JsonObject saved(Store.Rec rec) {
        JsonObject main = rec.o.getAsJsonObject("main");
        if (!main.has("create_date") && !main.has("test_date")) main.addProperty("create_date", Json.today());
        return Json.ok("id", rec.id, "master_id", 0, "message", Json.objectOf("errorCode", 0, "errorMessage", ""));
    }

    /** Puts one request's content into the record: by section type when given, else by key. */
    private void apply(Store.Rec rec, JsonObject in, String target, Module m) {
        JsonObject main = Json.obj(rec.o, "main");
        if (target != null && !target.startsWith(".")) {
            JsonElement v = in.has(target) ? in.get(target) : Json.firstArray(in) != null ? Json.firstArray(in) : Json.firstObject(in);
            if (v != null) rec.o.add(target, v.isJsonArray() ? withIds(v.getAsJsonArray().deepCopy()) : v.deepCopy());
            return;
        }
        String field = target == null || target.length() < 2 ? null : target.substring(1);
        int scalars = 0;
        for (Map.Entry<String, JsonElement> e : in.entrySet()) if (e.getValue().isJsonPrimitive()) scalars++;
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            JsonElement v = e.getValue().deepCopy();
            String k = e.getKey();
            if (v.isJsonArray()) {
                rec.o.add(k, withIds(v.getAsJsonArray()));
            } else if (v.isJsonObject()) {
                if (k.equals("physicalCheck")) rec.o.add(k, v);
                else Json.merge(main, Json.without(v.getAsJsonObject(), Set.of("id")));
            } else {
                main.add(field != null && scalars == 1 ? field : m.col.equals("peReport") && k.equals("create_date") ? "test_date" : k, v);
            }
        }
    }

    private JsonObject detail(Module m, Store.Rec rec) {
        JsonObject res = Json.ok("id", rec.id);
        JsonObject main = rec.o.getAsJsonObject("main");
        for (Map.Entry<String, JsonElement> e : rec.o.entrySet()) {
            if (!e.getKey().equals("main") && !e.getKey().equals("id")) res.add(e.getKey(), e.getValue().deepCopy());
        }
        for (String k : m.mainKeys) res.add(k, main.deepCopy());
        res.add("info", main.deepCopy());
        JsonArray drugs = Json.arr(rec.o, "drugUseInformationList");
        res.add("list", drugs.deepCopy());
        res.add("drugListMap", groups(Json.objects(drugs)));
        if (res.has("imagingExamList")) res.add("imagingExaminationV2List", res.get("imagingExamList").deepCopy());
        if (res.has("selfCheckOtherList")) res.add("otherMedicalExaminationList", res.get("selfCheckOtherList").deepCopy());
        JsonObject files = new JsonObject();
        for (String path : Json.stringOrEmpty(main, "img_urls").split("[,;]")) {
            Store.Upload u = store.files.get(path.trim());
            if (u != null && u.name.toLowerCase().matches(".*\\.(docx?|pdf|xlsx?|txt)")) files.addProperty(u.name, path.trim());
        }
        res.add("filesMap", files);
        for (String level : new String[]{"province", "city", "district", "town", "community"}) {
            String name = store.areaName(Json.longValue(main, level + "_id"));
            if (name != null) res.addProperty(level + "_name", name);
        }
        return res;
    }

    /** Drugs grouped by group_num ("0" = not grouped), as drugListMap / drugMapN are read. */
    private static JsonObject groups(List<JsonObject> drugs) {
        JsonObject map = new JsonObject();
        for (JsonObject d : drugs) {
            String g = Json.stringOrEmpty(d, "group_num").isEmpty() ? "0" : Json.string(d, "group_num");
            if (!map.has(g)) map.add(g, new JsonArray());
            map.getAsJsonArray(g).add(d.deepCopy());
        }
        return map;
    }

    private JsonObject history(String op, Handlers.Ctx c) {
        List<Store.Rec> mine = store.of("illHistory", c.subject);
        Store.Rec doc = mine.isEmpty() ? null : mine.get(0);
        if (op.equals("histSave")) {
            if (doc == null) doc = store.add("illHistory", c.subject, Json.objectOf("illHistory", Json.objectOf("patient_id", c.subject)));
            JsonObject in = Json.payload(c.p);
            JsonObject dto = Json.firstObject(in);
            String whole = HIST_OBJECTS.get(Json.longValue(c.p, "type"));
            if (whole != null) {
                doc.o.add(whole, (dto != null ? dto : in).deepCopy());
                return Json.ok();
            }
            if (dto != null) Json.merge(in, dto);
            for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                if (e.getValue().isJsonPrimitive()) doc.o.getAsJsonObject("illHistory").add(e.getKey(), e.getValue().deepCopy());
                else if (e.getValue().isJsonArray()) doc.o.add(e.getKey(), withIds(e.getValue().getAsJsonArray().deepCopy()));
                else if (e.getValue() != dto) doc.o.add(e.getKey(), e.getValue().deepCopy());
            }
            // "x_status_List" (one code per category) is read back as the comma list "x_status_flag",
            // on the history and on the section's object (e.g. disability)
            for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                if (!e.getKey().endsWith("_status_List") || !e.getValue().isJsonArray()) continue;
                List<String> codes = new ArrayList<>();
                for (JsonElement x : e.getValue().getAsJsonArray()) codes.add(x.getAsString());
                String flag = e.getKey().replace("_status_List", "_status_flag");
                doc.o.getAsJsonObject("illHistory").addProperty(flag, String.join(",", codes));
                for (Map.Entry<String, JsonElement> x : in.entrySet()) {
                    if (x.getValue().isJsonObject() && x.getValue() != dto) doc.o.getAsJsonObject(x.getKey()).addProperty(flag, String.join(",", codes));
                }
            }
            return Json.ok();
        }
        JsonObject info = doc == null ? Json.objectOf("illHistory", Json.objectOf("patient_id", c.subject)) : doc.o.deepCopy();
        info.remove("id");
        JsonArray treated = new JsonArray();
        Map<String, String> lists = new LinkedHashMap<>();
        lists.put("surgeryList", "suList");
        lists.put("injuryList", "inList");
        lists.put("bloodTransfusionList", "blList");
        for (String out : lists.values()) info.add(out, new JsonArray());
        for (Module m : MODULES) {
            for (Store.Rec x : store.of(m.col, c.subject)) {
                for (String dl : new String[]{"diseaseList", "diseaseList1", "diseaseList2"}) {
                    for (JsonObject d : Json.objects(Json.arr(x.o, dl))) {
                        String since = Json.string(d, "disease_start_date", "create_date");
                        treated.add(Json.objectOf("disease_name", Json.string(d, "disease_name"), "disease_start_date", since == null ? date(x) : since));
                    }
                }
                for (Map.Entry<String, String> l : lists.entrySet()) {
                    for (JsonObject item : Json.objects(Json.arr(x.o, l.getKey()))) {
                        JsonObject copy = item.deepCopy();
                        if (!copy.has("create_date")) copy.addProperty("create_date", date(x));
                        info.getAsJsonArray(l.getValue()).add(copy);
                    }
                }
            }
        }
        info.add("treatmentDiseaseList", treated);
        if (op.equals("histList")) {
            JsonObject res = Json.ok("type", Json.longValue(c.p, "type"));
            Json.merge(res, info);
            return res;
        }
        return Json.ok("isFirstFill", doc == null ? 1 : 0, "illHistoryInfo", info);
    }

    // ---------------------------------------------------------------- monitoring

    private JsonObject monitor(Routes.Route r, Handlers.Ctx c) {
        JsonObject p = c.p;
        long type = Json.longValue(p, "type");
        switch (r.op) {
            case "save":
            case "addition": {
                JsonObject in = Json.payload(p);
                JsonObject dto = Json.firstObject(in);
                if (dto == null) dto = in;
                if (r.op.equals("addition")) type = 3;
                String date = Json.stringOrEmpty(p, "date");
                Store.Rec rec = store.get("monitor", Json.longValue(dto, "id"));
                if ((rec == null || rec.owner != c.subject) && Json.longValue(p, "new0rEdit") == 1) {
                    String old = Json.day(Json.stringOrEmpty(p, "oldDate").isEmpty() ? date : Json.string(p, "oldDate"));
                    for (Store.Rec x : store.of("monitor", c.subject)) if (Json.longValue(x.o, "type") == type && Json.day(Json.string(x.o, "create_date")).equals(old)) rec = x;
                }
                if (rec != null && rec.owner == c.subject) Json.merge(rec.o, Json.without(dto, Set.of("id")));
                else rec = store.add("monitor", c.subject, Json.without(dto, Set.of("id")));
                rec.o.addProperty("type", type);
                rec.o.addProperty("user_id", c.subject);
                if (!date.isEmpty()) rec.o.addProperty("create_date", date);
                if (!rec.o.has("create_date")) rec.o.addProperty("create_date", Json.today());
                return Json.ok("id", rec.id);
            }
            case "list": {
                List<JsonObject> entries = entries(c.subject, type, Json.string(p, "startTime"), Json.string(p, "endTime"));
                Map<String, JsonArray> days = new LinkedHashMap<>();
                for (JsonObject e : entries) days.computeIfAbsent(Json.day(Json.string(e, "create_date")), k -> new JsonArray()).add(e);
                List<JsonObject> groups = new ArrayList<>();
                // temperature, glucose, blood pressure, mood, onset pattern and notes list a day's entries; the other kinds keep one record a day
                boolean perDayList = Set.of(1L, 2L, 3L, 12L, 17L, 18L).contains(type);
                for (Map.Entry<String, JsonArray> d : days.entrySet()) {
                    groups.add(Json.objectOf(d.getKey(), perDayList ? d.getValue() : d.getValue().get(0)));
                }
                JsonObject res = Json.page(groups, p, "mapArrayList");
                // an empty result carries no list (the diet log expands its first day whenever a list comes)
                if (groups.isEmpty()) res.remove("mapArrayList");
                JsonObject maxMin = new JsonObject();
                for (String f : MAXMIN) {
                    Double max = null, min = null;
                    for (JsonObject e : entries) {
                        Double v = Json.toDouble(e.get(f));
                        if (v == null) continue;
                        max = max == null ? v : Math.max(max, v);
                        min = min == null ? v : Math.min(min, v);
                    }
                    String out = f.equals("waistline") ? "waist" : f;
                    if (max != null) {
                        maxMin.add("max_" + out, Json.number(max));
                        maxMin.add("min_" + out, Json.number(min));
                    }
                }
                res.add("maxMinDto", maxMin);
                return res;
            }
            case "delete": {
                long id = Json.longValue(p, "id", "infoId");
                String day = Json.day(Json.string(p, "create_date"));
                long t = type;
                store.col("monitor").removeIf(x -> x.owner == c.subject && (id > 0 ? x.id == id
                        : !day.isEmpty() && Json.longValue(x.o, "type") == t && Json.day(Json.string(x.o, "create_date")).equals(day)));
                return Json.ok();
            }
            case "abnormal": {
                String day = Json.day(Json.string(p, "create_date"));
                JsonObject res = Json.ok();
                StringBuilder diet = new StringBuilder();
                JsonArray emotions = new JsonArray();
                for (JsonObject e : entries(c.subject, 0, day, day)) {
                    long t = Json.longValue(e, "type");
                    if (t == 5 && !res.has("sportsDto")) res.add("sportsDto", e);
                    if (t == 6) diet.append(diet.length() > 0 ? "；" : "").append(text(e));
                    if (t == 12) emotions.add(text(e));
                }
                for (Store.Rec x : store.of("diet", c.subject)) {
                    if (Json.day(Json.stringOrEmpty(x.o, "time", "create_date")).equals(day)) diet.append(diet.length() > 0 ? "；" : "").append(text(x.o));
                }
                res.addProperty("diet", diet.toString());
                res.add("emotionList", emotions);
                JsonArray drugs = new JsonArray();
                for (JsonObject d : drugs(c.subject, day, day)) {
                    drugs.add(Json.objectOf("drug_name", Json.string(d, "drug_name"), "take_medicine_frequency", Json.string(d, "take_medicine_frequency"),
                            "take_medicine_dose", Json.string(d, "take_medicine_dose"), "unit", Json.string(d, "unit")));
                }
                res.add("drugDtoList", drugs);
                return res;
            }
            case "typeList":
                if (type == 8) return pressureCharts(c.subject);
                if (type == 2) return glucoseCharts(c.subject);
                if (CHART_FIELDS.containsKey(type)) return recordCharts(c.subject, type, CHART_FIELDS.get(type));
                return Json.ok("list", Json.arr(entries(c.subject, type, null, null)));
            case "deList": {
                List<Store.Rec> all = Handlers.sorted(store.of(type == 2 ? "emotion" : "diet", c.subject));
                List<JsonObject> items = new ArrayList<>();
                for (Store.Rec x : all) items.add(x.o);
                if (type != 2) return Json.ok("infoDTOList", Json.arr(items), "list", Json.arr(items), "type", type);
                Map<String, JsonArray> days = new LinkedHashMap<>();
                for (JsonObject o : items) days.computeIfAbsent(Json.day(Json.stringOrEmpty(o, "time", "create_date")), k -> new JsonArray()).add(o);
                JsonArray container = new JsonArray();
                for (Map.Entry<String, JsonArray> d : days.entrySet()) container.add(Json.objectOf(d.getKey(), d.getValue()));
                return Json.ok("infoContainer", container, "type", type);
            }
            case "deSave":
            case "glucoseSave": {
                String col = r.op.equals("deSave") ? r.arg(0) : "bloodGlucose";
                JsonObject in = Json.payload(p);
                JsonObject info = Json.firstObject(in);
                if (info == null) info = in;
                Store.Rec rec = store.get(col, Json.longValue(info, "id"));
                if (rec != null && rec.owner == c.subject) Json.merge(rec.o, info);
                else rec = store.add(col, c.subject, Json.without(info, Set.of("id")));
                rec.o.addProperty("user_id", c.subject);
                if (!rec.o.has("create_date")) rec.o.addProperty("create_date", Json.now());
                return Json.ok("id", rec.id);
            }
            case "deDelete":
                store.remove(type == 2 ? "emotion" : "diet", Json.longValue(p, "infoId", "id"));
                return Json.ok();
            case "glucoseDelete":
                store.remove("bloodGlucose", Json.longValue(p, "id"));
                return Json.ok();
            case "glucoseDays": {
                List<Store.Rec> rows = Handlers.sorted(store.of("bloodGlucose", c.subject));
                java.util.Collections.reverse(rows);
                JsonArray days = days(rows, "check_date");
                return Json.ok("list", days, "isNull", days.size() == 0 ? 1 : 0);
            }
            case "pressureDays": {
                List<Store.Rec> rows = new ArrayList<>();
                for (JsonObject e : entries(c.subject, 3, null, null)) {
                    long id = Json.longValue(e, "id");
                    rows.add(0, new Store.Rec(id, c.subject, Json.objectOf("check_date", Json.day(Json.string(e, "create_date")),
                            "check_time", Json.string(e, "check_time_bp", "check_time"), "highBloodPressure", Json.string(e, "systolic_pressure"),
                            "lowBloodPressure", Json.string(e, "diastolic_pressure"), "heartRate", Json.string(e, "heart_rate"),
                            "hbp_id", id, "lbp_id", id, "hr_id", id)));
                }
                JsonArray days = days(rows, "check_date");
                return Json.ok("list", days, "isNull", days.size() == 0 ? 1 : 0);
            }
            case "pressureDelete": {
                JsonObject obj = Json.firstObject(Json.payload(p));
                store.remove("monitor", Json.longValue(obj == null ? p : obj, "hbp_id", "lbp_id", "hr_id", "id"));
                return Json.ok();
            }
            default:
                return null;
        }
    }

    /** Older chart pages (monitorList type → the field their entries carry): 3 sleep, 4 appetite, 5 urine, 6 stools, 7 hand/foot temperature. */
    private static final Map<Long, String> CHART_FIELDS = Map.of(3L, "sleep", 4L, "diet", 5L, "pee", 6L, "stools", 7L, "extremities_temperature");

    /** Chart pages of an older record kind: its entries of today, the last 7, 30 and 365 days, oldest first. */
    private JsonObject recordCharts(long owner, long type, String field) {
        java.time.LocalDate today = java.time.LocalDate.parse(Json.today());
        JsonObject res = Json.ok();
        String[][] pages = {{"Day", "0"}, {"Week", "6"}, {"Month", "29"}, {"Year", "364"}};
        for (String[] page : pages) {
            JsonArray list = new JsonArray();
            List<JsonObject> readings = entries(owner, type, today.minusDays(Long.parseLong(page[1])).toString(), today.toString());
            java.util.Collections.reverse(readings);
            for (JsonObject e : readings) if (e.has(field)) list.add(e);
            res.add("listOf" + page[0], list);
        }
        return res;
    }

    /**
     * Blood-pressure chart pages (monitorList type 8): readings of today, of the last 7 days grouped by day, of the last
     * 30 and 365 days, each with the highest and lowest values of the page.
     */
    private JsonObject pressureCharts(long owner) {
        java.time.LocalDate today = java.time.LocalDate.parse(Json.today());
        JsonObject res = Json.ok();
        String[][] pages = {{"Day", "0"}, {"Week", "6"}, {"Month", "29"}, {"Year", "364"}};
        for (String[] page : pages) {
            List<JsonObject> readings = entries(owner, 3, today.minusDays(Long.parseLong(page[1])).toString(), today.toString());
            java.util.Collections.reverse(readings);
            JsonObject max = new JsonObject();
            for (JsonObject e : readings) {
                if (!e.has("check_time")) e.addProperty("check_time", Json.day(Json.string(e, "create_date")) + " " + Json.stringOrEmpty(e, "check_time_bp"));
                for (String f : new String[]{"systolic_pressure", "diastolic_pressure", "heart_rate"}) {
                    Double v = Json.toDouble(e.get(f));
                    if (v == null) continue;
                    if (!max.has(f + "_max") || v > max.get(f + "_max").getAsDouble()) max.add(f + "_max", Json.number(v));
                    if (!max.has(f + "_min") || v < max.get(f + "_min").getAsDouble()) max.add(f + "_min", Json.number(v));
                }
            }
            JsonArray list = new JsonArray();
            if (page[0].equals("Day") || page[0].equals("Week")) {
                Map<String, JsonArray> days = new LinkedHashMap<>();
                for (JsonObject e : readings) days.computeIfAbsent(Json.day(Json.string(e, "create_date")), k -> new JsonArray()).add(e);
                for (Map.Entry<String, JsonArray> d : days.entrySet()) list.add(Json.objectOf("create_date", d.getKey(), "additionList", d.getValue()));
            } else {
                list = Json.arr(readings);
            }
            res.add("listOf" + page[0], list);
            res.add("maxOf" + page[0] + "List", max);
        }
        return res;
    }

    /**
     * Glucose chart pages (monitorList type 2): the day and week pages list the readings (fasting glu and the 2 h values
     * after each meal), the month and year pages one point per value; each page with its highest and lowest values.
     */
    private JsonObject glucoseCharts(long owner) {
        java.time.LocalDate today = java.time.LocalDate.parse(Json.today());
        String[] fields = {"glu", "breakfast_2h_bg", "lunch_2h_bg", "supper_2h_bg"};
        JsonObject res = Json.ok();
        String[][] pages = {{"Day", "0"}, {"Week", "6"}, {"Month", "29"}, {"Year", "364"}};
        for (String[] page : pages) {
            List<JsonObject> readings = entries(owner, 2, today.minusDays(Long.parseLong(page[1])).toString(), today.toString());
            java.util.Collections.reverse(readings);
            JsonObject bound = new JsonObject();
            JsonArray points = new JsonArray();
            for (JsonObject e : readings) {
                for (String f : fields) {
                    Double v = Json.toDouble(e.get(f));
                    if (v == null || v == 0) continue;
                    if (!bound.has(f + "_max") || v > bound.get(f + "_max").getAsDouble()) bound.add(f + "_max", Json.number(v));
                    if (!bound.has(f + "_min") || v < bound.get(f + "_min").getAsDouble()) bound.add(f + "_min", Json.number(v));
                    points.add(Json.objectOf("create_date", Json.day(Json.string(e, "create_date")), "value", v, "valueType", f));
                }
            }
            boolean byReading = page[0].equals("Day") || page[0].equals("Week");
            res.add("listOf" + page[0], byReading ? Json.arr(readings) : points);
            res.add("bgMaxAndMinDtoOf" + page[0], bound);
        }
        return res;
    }

    /** The subject's monitor entries of a type (0 = any) within [start, end], newest first. */
    private List<JsonObject> entries(long owner, long type, String start, String end) {
        List<JsonObject> r = new ArrayList<>();
        for (Store.Rec x : Handlers.sorted(store.of("monitor", owner))) {
            if ((type == 0 || Json.longValue(x.o, "type") == type) && Json.inRange(Json.string(x.o, "create_date"), start, end)) r.add(x.o.deepCopy());
        }
        return r;
    }

    /** Rows grouped into one list per day, oldest day first (the legacy readers show the last group). */
    private static JsonArray days(List<Store.Rec> rows, String dateKey) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (Store.Rec x : rows) days.computeIfAbsent(Json.day(Json.string(x.o, dateKey)), k -> new JsonArray()).add(x.o.deepCopy());
        JsonArray a = new JsonArray();
        for (JsonArray d : days.values()) a.add(d);
        return a;
    }

    private static String text(JsonObject e) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, JsonElement> f : e.entrySet()) {
            if (f.getValue().isJsonPrimitive() && Json.toDouble(f.getValue()) == null && !f.getKey().contains("date") && !f.getKey().contains("time")) {
                b.append(b.length() > 0 ? "，" : "").append(f.getValue().getAsString());
            }
        }
        return b.toString();
    }

    // ---------------------------------------------------------------- derived reads

    private JsonObject derived(Routes.Route r, Handlers.Ctx c) {
        JsonObject p = c.p;
        Store.Rec viewed = store.user(Json.longValue(p, "id"));
        long who = viewed != null && !r.op.equals("diagList") ? viewed.id : c.subject;
        String start = Json.string(p, "startTime");
        String end = Json.string(p, "endTime");
        switch (r.op) {
            case "diagList": {
                List<JsonObject> rows = new ArrayList<>();
                for (String col : DRUG_ORDER) {
                    Module m = module(col);
                    for (Store.Rec x : store.of(col, who)) {
                        String hospital = Json.stringOrEmpty(x.o.getAsJsonObject("main"), "hospital_name");
                        JsonObject disease = null;
                        for (String dl : new String[]{"diseaseList2", "diseaseList1", "diseaseList"}) {
                            if (Json.arr(x.o, dl).size() > 0 && Json.arr(x.o, dl).get(0).isJsonObject()) disease = Json.arr(x.o, dl).get(0).getAsJsonObject();
                        }
                        rows.add(Json.objectOf("id", x.id, "type", m.diagType, "create_date", date(x), "name", disease == null ? hospital : Json.string(disease, "disease_name"),
                                "hospitalInfo", hospital, "hospital_name", hospital));
                    }
                }
                rows.sort((a, b) -> Json.stringOrEmpty(b, "create_date").compareTo(Json.stringOrEmpty(a, "create_date")) != 0
                        ? Json.stringOrEmpty(b, "create_date").compareTo(Json.stringOrEmpty(a, "create_date")) : Long.compare(Json.longValue(b, "id"), Json.longValue(a, "id")));
                return Json.page(rows, p, "list");
            }
            case "basic": {
                JsonObject profile = handlers.profileView(store.user(who));
                JsonObject basic = Json.without(profile, Set.of("errorCode", "errorMessage", "patientInfo"));
                Json.merge(basic, profile.getAsJsonObject("patientInfo"));
                return Json.ok("basic", basic);
            }
            case "life": {
                List<Store.Rec> doc = store.of("illHistory", who);
                JsonElement life = doc.isEmpty() ? null : doc.get(0).o.get("domesticInstallation");
                return Json.ok("life", life == null ? new JsonObject() : life.deepCopy());
            }
            case "series":
                return Json.ok(r.arg(0), series(who, Long.parseLong(r.arg(1)), r.arg(2).split(","), start, end));
            case "temperature": {
                // type 1 the temperature entries, 2 the heart rates of the blood-pressure entries, each reading {checkTime,
                // tempareture (the value), type 1 = health monitoring}
                boolean heart = Json.longValue(p, "type") == 2;
                return Json.ok("temperature", dayGroups(who, heart ? 3 : 1, start, end, (e, list) -> {
                    String v = Json.stringOrEmpty(e, heart ? "heart_rate" : "tempareture");
                    if (!v.isEmpty()) list.add(Json.objectOf("checkTime", clock(e, "check_time_hr", "check_time"), "tempareture", v, "type", 1));
                }));
            }
            case "pressure":
                // each reading {checkTimeBp, systolicPressure, diastolicPressure, heartRate, pose 1 left / 2 right arm (the older
                // pressure flow keeps the arm in arm and the posture in pose), type 1 = health monitoring}
                return Json.ok("list", dayGroups(who, 3, start, end, (e, list) -> {
                    if (!Json.stringOrEmpty(e, "systolic_pressure").isEmpty()) list.add(Json.objectOf("checkTimeBp", clock(e, "check_time_bp", "check_time"),
                            "systolicPressure", Json.string(e, "systolic_pressure"), "diastolicPressure", Json.string(e, "diastolic_pressure"),
                            "heartRate", Json.string(e, "heart_rate"), "pose", Json.longValue(e, "arm", "pose"), "type", 1));
                }));
            case "glucose":
                // each reading {checkTime, glucose, mealsBeforeAfter (the meal code), type 1 = health monitoring}
                return Json.ok("list", dayGroups(who, 2, start, end, (e, list) -> {
                    if (!Json.stringOrEmpty(e, "glucose").isEmpty()) list.add(Json.objectOf("checkTime", clock(e, "check_time"), "glucose", Json.string(e, "glucose"),
                            "mealsBeforeAfter", Json.string(e, "meals_before_after"), "type", 1));
                }));
            case "lipids":
                // each value the entry holds {createDate, name, value, unit, type "6" = health monitoring as the blood-fat list reads it}
                return Json.ok("list", dayGroups(who, 4, start, end, (e, list) -> {
                    for (String[] f : LIPIDS) {
                        if (!Json.stringOrEmpty(e, f[0]).isEmpty()) list.add(Json.objectOf("createDate", Json.day(Json.string(e, "create_date")), "name", f[1],
                                "value", Json.string(e, f[0]), "unit", "mmol/L", "type", "6"));
                    }
                }));
            case "sources": {
                JsonObject res = Json.ok();
                for (String[] s : SOURCES) {
                    JsonArray items = new JsonArray();
                    for (Store.Rec x : byDate(store.of(s[0], who))) {
                        if (!Json.inRange(date(x), start, end)) continue;
                        for (JsonObject item : Json.objects(Json.arr(x.o, r.arg(0)))) {
                            JsonObject copy = item.deepCopy();
                            if (!copy.has("create_date")) copy.addProperty("create_date", date(x));
                            items.add(copy);
                        }
                    }
                    res.add(s[1], items);
                }
                return res;
            }
            case "testing": {
                // OtherTesting.map: the self-monitoring entries by kind (monitor types 6, 8, 9, 11-18), every kind present
                JsonObject map = new JsonObject();
                for (String kind : TESTING.values()) map.add(kind, new JsonArray());
                for (JsonObject e : entries(who, 0, start, end)) {
                    String kind = TESTING.get(Json.longValue(e, "type"));
                    if (kind != null) map.getAsJsonArray(kind).add(e);
                }
                return Json.ok("map", map);
            }
            case "gauge": {
                // GaugeEvaluation rows: createDate, name (who judged), score, testResult; risks show as their score
                JsonObject res = Json.ok("list1", new JsonArray(), "list2", new JsonArray());
                for (String[] g : GAUGES) {
                    JsonArray items = new JsonArray();
                    for (Store.Rec x : Handlers.sorted(store.of(g[0], who))) {
                        String d = Json.string(x.o, "createDate", "create_date");
                        if (!Json.inRange(d == null ? x.day : d, start, end)) continue;
                        JsonObject row = Json.objectOf("createDate", d == null ? x.day : d, "name", Json.string(x.o, "judgeRole"),
                                "score", Json.string(x.o, "likelihoodOfIllness", "ostaValue", "score"));
                        if (g[0].equals("osteDisease") && x.o.has("q1")) {
                            boolean positive = false;
                            for (int i = 1; i <= 18; i++) positive |= "1".equals(Json.string(x.o, "q" + i));
                            row.addProperty("testResult", positive ? "1" : "2");
                        }
                        items.add(row);
                    }
                    res.add(g[1], items);
                }
                // one row per day of drug-use tests: the day's latest knowledge, belief and adherence scores, 0 when not taken
                String[] keys = {"score", "belirfsScore", "complianceScore"};
                Map<String, JsonObject> days = new LinkedHashMap<>();
                for (Store.Rec x : Handlers.sorted(store.of("drugUseTest", who))) {
                    String d = Json.stringOrEmpty(x.o, "date");
                    int t = Arrays.asList(DRUG_TESTS).indexOf(Json.stringOrEmpty(x.o, "test_type"));
                    if (t < 0 || !Json.inRange(d, start, end)) continue;
                    JsonObject row = days.computeIfAbsent(d, k -> Json.objectOf("createDate", k));
                    if (!row.has(keys[t])) row.addProperty(keys[t], String.valueOf(Json.longValue(x.o, "score")));
                }
                JsonArray tests = new JsonArray();
                for (JsonObject row : days.values()) {
                    for (String k : keys) if (!row.has(k)) row.addProperty(k, "0");
                    tests.add(row);
                }
                res.add("list6", tests);
                return res;
            }
            case "drugs": {
                boolean current = "current".equals(r.arg(0));
                JsonObject res = Json.ok("diseaseList", Json.arr(diseaseNames(who)));
                for (int i = 0; i < DRUG_ORDER.length; i++) {
                    List<JsonObject> ds = new ArrayList<>();
                    for (Store.Rec x : store.of(DRUG_ORDER[i], who)) {
                        if (!Json.inRange(date(x), start, end)) continue;
                        for (JsonObject d : Json.objects(Json.arr(x.o, "drugUseInformationList"))) if (!current || isCurrent(d)) ds.add(d);
                    }
                    res.add("drugMap" + (i + 1), groups(ds));
                }
                return res;
            }
            case "currentDrugs": {
                // CurrentDrugListActivity groups drugs by drug_source_type and reads diagnoses per module label
                String[][] sources = {{"selfDrugUse", "0", "自行用药"}, {"communityDiag", "3", "社区就诊"},
                        {"hospitalClinic", "2", "医院门诊"}, {"inHospital", "1", "住院用药"}};
                List<JsonObject> ds = new ArrayList<>();
                JsonObject diagnosis = new JsonObject();
                for (String[] src : sources) {
                    Set<String> names = new LinkedHashSet<>();
                    for (Store.Rec x : store.of(src[0], who)) {
                        for (JsonObject d : Json.objects(Json.arr(x.o, "drugUseInformationList"))) {
                            if (!isCurrent(d)) continue;
                            JsonObject copy = d.deepCopy();
                            if (!copy.has("drug_source_type")) copy.addProperty("drug_source_type", Integer.parseInt(src[1]));
                            ds.add(copy);
                        }
                        for (String dl : new String[]{"diseaseList", "diseaseList1", "diseaseList2"}) {
                            for (JsonObject d : Json.objects(Json.arr(x.o, dl))) if (!Json.stringOrEmpty(d, "disease_name").isEmpty()) names.add(Json.string(d, "disease_name"));
                        }
                    }
                    if (!names.isEmpty()) diagnosis.add(src[2], Json.arr(new ArrayList<>(names)));
                }
                return Json.ok("list", Json.arr(ds), "diagnosis", diagnosis);
            }
            case "drugTests": {
                // testType 1, 2, 3 name the drug-use tests in TestType order; one {date: score} per test, oldest first
                int t = (int) Json.longValue(p, "testType");
                if (t < 1 || t > DRUG_TESTS.length) return Json.err(-1, "测评类型错误");
                JsonArray results = new JsonArray();
                for (Store.Rec x : store.of("drugUseTest", who)) {
                    if (DRUG_TESTS[t - 1].equals(Json.string(x.o, "test_type"))) results.add(Json.objectOf(Json.stringOrEmpty(x.o, "date"), Json.longValue(x.o, "score")));
                }
                JsonArray oldestFirst = new JsonArray();
                for (int i = results.size() - 1; i >= 0; i--) oldestFirst.add(results.get(i));
                return Json.ok("results", oldestFirst);
            }
            case "diseaseNames":
                return Json.ok("disease", Json.arr(diseaseNames(who)));
            case "userDrugs": {
                List<JsonObject> ds = new ArrayList<>();
                for (JsonObject d : drugs(who, null, null)) ds.add(d.deepCopy());
                return Json.ok("drugUseTogetherList", Json.arr(ds), "drugUseInformationList", Json.arr(ds));
            }
            default:
                return null;
        }
    }

    /**
     * The owner's monitor entries of a type as one group a day {createDate, list}, newest day first as in the monitor list
     * (the assessment charts draw the first day at their right edge); each entry adds its readings to its day's list.
     */
    private JsonArray dayGroups(long owner, long type, String start, String end, BiConsumer<JsonObject, JsonArray> readings) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject e : entries(owner, type, start, end)) readings.accept(e, days.computeIfAbsent(Json.day(Json.string(e, "create_date")), k -> new JsonArray()));
        JsonArray groups = new JsonArray();
        days.forEach((d, list) -> {
            if (list.size() > 0) groups.add(Json.objectOf("createDate", d, "list", list));
        });
        return groups;
    }

    /** An entry's check time as HH:mm (the older pressure flow saves "date HH:mm"). */
    private static String clock(JsonObject e, String... keys) {
        String t = Json.stringOrEmpty(e, keys);
        return t.substring(t.lastIndexOf(' ') + 1);
    }

    /** Chart rows of one monitor type (and exam reports for height and weight): the entry plus data (date) and number (value). */
    private JsonArray series(long owner, long type, String[] fields, String start, String end) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : entries(owner, type, start, end)) {
            String v = Json.string(e, fields);
            if (v == null) continue;
            e.addProperty("data", Json.day(Json.string(e, "create_date")));
            e.addProperty("number", v);
            rows.add(0, e);
        }
        for (Store.Rec x : byDate(store.of("peReport", owner))) {
            JsonObject main = x.o.getAsJsonObject("main");
            String v = Json.string(main, fields);
            if (v == null || !Json.inRange(date(x), start, end) || type < 19) continue;
            rows.add(Json.objectOf("id", x.id, "data", date(x), "number", v, "pe_institution", Json.string(main, "pe_institution")));
        }
        rows.sort((a, b) -> Json.stringOrEmpty(a, "data").compareTo(Json.stringOrEmpty(b, "data")));
        return Json.arr(rows);
    }

    /** The drug objects (live, not copies) of the owner's visit records, optionally within a date range. */
    private List<JsonObject> drugs(long owner, String start, String end) {
        List<JsonObject> r = new ArrayList<>();
        for (String col : DRUG_ORDER) {
            for (Store.Rec x : store.of(col, owner)) {
                if (Json.inRange(date(x), start, end)) r.addAll(Json.objects(Json.arr(x.o, "drugUseInformationList")));
            }
        }
        return r;
    }

    private List<String> diseaseNames(long owner) {
        Set<String> names = new LinkedHashSet<>();
        List<Store.Rec> all = new ArrayList<>(store.of("illHistory", owner));
        for (String col : DRUG_ORDER) all.addAll(store.of(col, owner));
        for (Store.Rec x : all) {
            for (String dl : new String[]{"diseaseList", "diseaseList1", "diseaseList2"}) {
                for (JsonObject d : Json.objects(Json.arr(x.o, dl))) if (!Json.stringOrEmpty(d, "disease_name").isEmpty()) names.add(Json.string(d, "disease_name"));
            }
        }
        return new ArrayList<>(names);
    }

    private static boolean isCurrent(JsonObject d) {
        String endDate = Json.stringOrEmpty(d, "take_medicine_enddate");
        return endDate.isEmpty() || Json.day(endDate).compareTo(Json.today()) >= 0;
    }

    /** The record's date: main.create_date (or the exam date), else the day it was stored. */
    private static String date(Store.Rec x) {
        JsonObject main = x.o.has("main") ? x.o.getAsJsonObject("main") : x.o;
        String d = Json.string(main, "create_date", "test_date");
        return d == null || d.isEmpty() ? x.day : d;
    }

    private static List<Store.Rec> byDate(List<Store.Rec> recs) {
        List<Store.Rec> r = new ArrayList<>(recs);
        r.sort((a, b) -> {
            int d = date(b).compareTo(date(a));
            return d != 0 ? d : Long.compare(b.id, a.id);
        });
        return r;
    }

    private static JsonArray without(JsonArray a, long id) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) if (!e.isJsonObject() || Json.longValue(e.getAsJsonObject(), "id") != id || id == 0) r.add(e);
        return r;
    }

    /** List items get ids (kept when they have one) so later edits and deletes can name them. */
    private JsonArray withIds(JsonArray a) {
        for (JsonElement e : a) {
            if (e.isJsonObject() && Json.longValue(e.getAsJsonObject(), "id") <= 0) e.getAsJsonObject().addProperty("id", store.nextId("items"));
        }
        return a;
    }
}
