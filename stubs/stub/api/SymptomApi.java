/*
 * Stand-in for the hospital's API server: the answers of the symptom part (see ApiServer), from
 * stubs/data/symptom.json. Z010001 (the body parts) is answered by DiseaseApi from disease.json; the
 * back-side parts of the body pictures (8 背部, 9 腰部, 10 臀部) exist only in the image maps and here.
 * The possible diseases are disease.json's, so their detail (Z001006) opens.
 */
package stub.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class SymptomApi {

    static void register(ApiServer server) {
        // the symptoms of a body part, for the sex sent ("M"/"F")
        server.apis.put("Z010002", (s, params, session) -> {
            JSONArray symptoms = s.data("symptom").getJSONArray("symptoms");
            JSONArray found = new JSONArray();
            for (int i = 0; i < symptoms.length(); i++) {
                JSONObject symptom = symptoms.getJSONObject(i);
                if (has(symptom.getJSONArray("parts"), params.optLong("human_body_id")) && fits(symptom, params.optString("sex"))) {
                    found.put(new JSONObject().put("id", symptom.getLong("id")).put("symptom", symptom.getString("symptom"))
                            .put("have_question", symptom.getString("have_question")));
                }
            }
            return ApiServer.page(found, params);
        });
        // the questions on a symptom, for the sex sent ("1" male, "2" female)
        server.apis.put("Z010008", (s, params, session) -> {
            JSONArray questions = ApiServer.filter(s.data("symptom").getJSONArray("questions"), "symptom_id", params.optLong("id"));
            JSONArray found = new JSONArray();
            for (int i = 0; i < questions.length(); i++) {
                JSONObject question = questions.getJSONObject(i);
                if (question.optString("sex", params.optString("sex")).equals(params.optString("sex"))) {
                    found.put(question);
                }
            }
            return ApiServer.page(found, params);
        });
        // the possible diseases of the symptoms and question options sent, the best matches first
        server.apis.put("Z010006", (s, params, session) -> {
            JSONArray symptomIds = array(params, "symptom_id_list");
            JSONArray optionIds = array(params, "question_option_id_list");
            JSONArray links = s.data("symptom").getJSONArray("diseases");
            JSONArray diseases = s.data("disease").getJSONArray("diseases");
            List<JSONObject> found = new ArrayList<JSONObject>();
            List<Integer> scores = new ArrayList<Integer>();
            for (int i = 0; i < links.length(); i++) {
                JSONObject link = links.getJSONObject(i);
                int symptoms = count(link.getJSONArray("symptoms"), symptomIds);
                if (symptoms == 0 || !fits(link, params.optString("sex"))) {
                    continue;
                }
                int score = symptoms * 10 + count(link.optJSONArray("options"), optionIds);
                int at = 0;
                while (at < scores.size() && scores.get(at) >= score) {
                    at++;
                }
                JSONObject disease = ApiServer.find(diseases, "id", link.getLong("id"));
                found.add(at, new JSONObject().put("id", disease.getLong("id")).put("name", disease.getString("name"))
                        .put("key", disease.optString("key")).put("class_path", disease.optString("class_path"))
                        .put("is_hurry", disease.optString("is_hurry")));
                scores.add(at, score);
            }
            return ApiServer.page(new JSONArray(found), params);
        });
    }

    /** A record without "sex" fits both. */
    private static boolean fits(JSONObject record, String sex) {
        return !record.has("sex") || record.optString("sex").equals(sex);
    }

    private static boolean has(JSONArray ids, long id) {
        return count(ids, new JSONArray().put(id)) > 0;
    }

    /** How many of the ids are among the ids sent. */
    private static int count(JSONArray ids, JSONArray sent) {
        int n = 0;
        for (int i = 0; ids != null && i < ids.length(); i++) {
            for (int j = 0; j < sent.length(); j++) {
                if (ids.optLong(i) == sent.optLong(j)) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    /** A list of ids sent (none when not sent). */
    private static JSONArray array(JSONObject params, String key) {
        JSONArray ids = params.optJSONArray(key);
        return ids == null ? new JSONArray() : ids;
    }
}
