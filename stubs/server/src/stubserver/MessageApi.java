package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Params.required;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): the
 * user's messages (the data file's "announcements", seen by every user, plus messages other areas
 * send to one user), reading them, feedback, and the upload token of the image store (UploadApi). Paths and
 * parameter names are those of the app's data/APIService.
 */
public class MessageApi {
    private final Store store;
    private final ApiServer server;
    private final UploadApi uploads;
    /** All messages, oldest first. */
    private final List<Msg> messages = new ArrayList<>();
    /** Feedback as submitted, oldest first: {id, userId, content, images, createTime}. */
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private int nextMessageId = 1;
    private int nextFeedbackId = 1;

    MessageApi(Store store, ApiServer server, UploadApi uploads) {
        this.store = store;
        this.server = server;
        this.uploads = uploads;
        for (JsonElement e : store.data("announcements").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            messages.add(new Msg(nextMessageId++, null, a.get("title").getAsString(),
                    a.get("content").getAsString(), a.get("createTime").getAsString()));
        }
    }

    void addRoutes() {
        server.route("api/common/userMessage/list.json", this::getUserMessageInfo);
        server.route("api/common/message/readMessage.json", this::readMessage);
        server.route("api/common/feedback.json", this::feedback);
        server.route("api/common/getQiNiuToken.json", this::getQiNiuToken);
    }

    /** Sends a message to one user; it starts unread. */
    void send(User user, String title, String content) {
        messages.add(new Msg(nextMessageId++, user.id, title, content, LocalDateTime.now().format(User.TIME)));
    }

    /**
     * pageNumber, pageSize, sessionid -> UserMessage {count: the user's unread messages, page:
     * {content: [{id, msgTitle, msgContent, createTime}]}}, newest first.
     */
    Reply getUserMessageInfo(Map<String, String> p) {
        User user = store.requireUser(p, null);
        List<Msg> mine = new ArrayList<>();
        int unread = 0;
        for (Msg m : Values.newestFirst(messages)) {
            if (m.isFor(user)) {
                mine.add(m);
                if (!m.readBy.contains(user.id)) {
                    unread++;
                }
            }
        }
        List<Map<String, Object>> content = new ArrayList<>();
        for (Msg m : Values.page(mine, p, "pageNumber", "pageSize")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", m.id);
            row.put("msgTitle", m.title);
            row.put("msgContent", m.content);
            row.put("createTime", m.createTime);
            content.add(row);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("content", content);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", unread);
        result.put("page", page);
        return Reply.ok(result);
    }

    /** id, sessionid -> String (empty); marks one of the user's messages read. */
    Reply readMessage(Map<String, String> p) {
        User user = store.requireUser(p, null);
        int id = Values.intParam(p, "id", -1);
        for (Msg m : messages) {
            if (m.id == id && m.isFor(user)) {
                m.readBy.add(user.id);
                return Reply.ok("已读", "");
            }
        }
        throw new ApiError("消息不存在");
    }

    /**
     * sessionid, content, image (the uploaded image's URL, several separated by commas, or empty)
     * -> Feedback {}; the feedback is stored.
     */
    Reply feedback(Map<String, String> p) {
        User user = store.requireUser(p, null);
        String content = required(p, "content", "请输入您的反馈和建议").trim();
        if (content.isEmpty()) {
            throw new ApiError("请输入您的反馈和建议");
        }
        List<String> images = new ArrayList<>();
        String image = p.get("image");
        if (image != null) {
            for (String url : image.split(",")) {
                if (!url.trim().isEmpty()) {
                    images.add(url.trim());
                }
            }
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", nextFeedbackId++);
        f.put("userId", user.id);
        f.put("content", content);
        f.put("images", images);
        f.put("createTime", LocalDateTime.now().format(User.TIME));
        feedbacks.add(f);
        return Reply.ok("提交成功，感谢您的反馈", new LinkedHashMap<String, Object>());
    }

    /** The images of the user's latest feedback, or null if they sent none. */
    @SuppressWarnings("unchecked")
    List<String> latestFeedbackImages(User user) {
        for (Map<String, Object> f : Values.newestFirst(feedbacks)) {
            if (f.get("userId").equals(user.id)) {
                return (List<String>) f.get("images");
            }
        }
        return null;
    }

    /**
     * (no fields) -> QiNiuToken {token, urlPrefix}: a new upload token of this server's image store
     * and the address prefix of the images uploaded there.
     */
    Reply getQiNiuToken(Map<String, String> p) {
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("token", uploads.newToken());
        token.put("urlPrefix", uploads.urlPrefix());
        return Reply.ok(token);
    }

    /** The texts of the feedback that user sent, oldest first. */
    List<String> feedbackOf(User user) {
        List<String> texts = new ArrayList<>();
        for (Map<String, Object> f : feedbacks) {
            if (f.get("userId").equals(user.id)) {
                texts.add((String) f.get("content"));
            }
        }
        return texts;
    }

    /** One message; userId null means every user sees it. Each user reads it on their own. */
    private static class Msg {
        final int id;
        final String userId;
        final String title;
        final String content;
        final String createTime;
        final Set<String> readBy = new HashSet<>();

        Msg(int id, String userId, String title, String content, String createTime) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.content = content;
            this.createTime = createTime;
        }

        boolean isFor(User user) {
            return userId == null || userId.equals(user.id);
        }
    }
}
