/*
 * Stand-in for the hospital's API server: the answers of the more part (see ApiServer). The feedback
 * sent is kept in memory, in the "feedbacks" list of stubs/data/more.json as loaded.
 */
package stub.api;

import org.json.JSONObject;

final class MoreApi {

    static void register(ApiServer server) {
        // feedback: its text and the contact (a phone number or an e-mail address)
        server.apis.put("Z011001", (s, params, session) -> {
            s.data("more").getJSONArray("feedbacks").put(new JSONObject()
                    .put("content", params.getString("content")).put("contact_way", params.getString("contact_way")));
            return new JSONObject();
        });
    }
}
