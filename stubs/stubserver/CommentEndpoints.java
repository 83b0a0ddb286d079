package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Page;

/**
 * Comments and the push feed: comment/* (topics and their replies, replies to me),
 * util/upload_picture, and push/get_payloads, where the push stand-in (com.igexin.sdk) fetches the
 * messages waiting for its device.
 */
final class CommentEndpoints {

	/** The ids a topic belongs to, as the comment screen sends them. */
	static final List<String> TARGET_KEYS = Arrays.asList("circle_id", "activity_id", "match_id", "news_id", "game_id");

	/** Column codes as the app reads them (message subtype, comment screen type). */
	static final List<String> COLUMNS = Arrays.asList("circle", "activity", "news", "ask_yi", "guess_game");

	private CommentEndpoints() {
	}

	static void register(StubServer s) {
		s.route("comment/get_topic_list", CommentEndpoints::getTopicList);
		s.route("comment/get_my_post_topic_list", CommentEndpoints::getMyPostTopicList);
		s.route("comment/post_topic", CommentEndpoints::postTopic);
		s.route("comment/post_comment", CommentEndpoints::postComment);
		s.route("comment/get_post_list_replied_to_me", CommentEndpoints::getPostListRepliedToMe);
		s.route("util/upload_picture", CommentEndpoints::uploadPicture);
		s.route("push/get_payloads", CommentEndpoints::getPayloads);
	}

	/** The target ids given in the call (empty and "null" values left out). */
	static Map<String, String> targets(Call c) {
		Map<String, String> t = new LinkedHashMap<String, String>();
		for (String key : TARGET_KEYS) {
			String v = c.param(key);
			if (v != null && !v.isEmpty() && !"null".equals(v)) {
				t.put(key, v);
			}
		}
		return t;
	}

	/** Topics of the column and targets, newest first; with an author, only that author's. */
	static List<Map<String, Object>> topics(Call c, Store.User author) throws ApiError {
		Store st = c.store();
		String column = c.need("column");
		Map<String, String> targets = targets(c);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Store.Topic t : st.topics.values()) {
			if (t.column.equals(column) && t.targets.equals(targets) && (author == null || author.id.equals(t.authorId))) {
				list.add(0, topicInfo(st, t));
			}
		}
		return list;
	}

	/** TopicInfo list, paged by page/rows. */
	static Object getTopicList(Call c) throws ApiError {
		c.user();
		return new Page(topics(c, null), c);
	}

	static Object getMyPostTopicList(Call c) throws ApiError {
		return new Page(topics(c, c.user()), c);
	}

	/** A new topic from content and an optional uploaded picture (image_obj_name). Answers new_topic_id. */
	static Object postTopic(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		String column = c.need("column");
		if (!COLUMNS.contains(column)) {
			throw new ApiError(StubServer.NOT_FOUND, "栏目不存在");
		}
		String content = c.need("content");
		String obj = c.param("image_obj_name");
		String image = null;
		if (obj != null && !obj.isEmpty()) {
			if (!st.pictures.containsKey(obj)) {
				throw new ApiError(StubServer.NOT_FOUND, "图片不存在");
			}
			image = UserEndpoints.PIC_BASE + obj;
		}
		Store.Topic t = st.addTopic(u, column, targets(c), content, image);
		return Views.map("new_topic_id", t.id);
	}

	/**
	 * A reply to the topic, or with reply_to to one of its posts. The one answered (the post's or
	 * else the topic's author) gets a comment message (type 4, subtype the column code). Answers
	 * new_post_id.
	 */
	static Object postComment(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		Store.Topic t = st.topics.get(c.need("topic_id"));
		if (t == null) {
			throw new ApiError(StubServer.NOT_FOUND, "话题不存在");
		}
		String replyTo = c.param("reply_to");
		Store.Post answered = null;
		if (replyTo != null && !replyTo.isEmpty()) {
			answered = st.posts.get(replyTo);
			if (answered == null || !answered.topicId.equals(t.id)) {
				throw new ApiError(StubServer.NOT_FOUND, "回复的评论不存在");
			}
		}
		String content = c.need("content");
		Store.Post p = st.addPost(t, u, answered == null ? null : answered.id, content);
		String to = answered == null ? t.authorId : answered.authorId;
		if (!to.equals(u.id)) {
			Map<String, Object> m = Views.map("type", 4, "stype", COLUMNS.indexOf(t.column) + 1,
					"time", (double) p.postTime, "title", "评论回复", "text", u.nickname + "回复了你：" + content,
					"tid", t.id, "pid", p.id, "reply_to", to);
			String[] keys = {"circle_id", "cid", "activity_id", "aid", "match_id", "mid", "news_id", "nid", "game_id", "gid"};
			for (int i = 0; i < keys.length; i += 2) {
				if (t.targets.containsKey(keys[i])) {
					m.put(keys[i + 1], t.targets.get(keys[i]));
				}
			}
			st.addMessage(to, m);
		}
		return Views.map("new_post_id", p.id);
	}

	/** ReplyToMeMessage list, newest first: others' replies to the caller's topics and posts. */
	static Object getPostListRepliedToMe(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Store.Post p : st.posts.values()) {
			Store.Topic t = st.topics.get(p.topicId);
			String answered = p.replyTo == null ? t.authorId : st.posts.get(p.replyTo).authorId;
			if (answered.equals(u.id) && !p.authorId.equals(u.id)) {
				Store.User a = st.user(p.authorId);
				Map<String, Object> m = Views.map("author", Views.map("id", a.id, "name", a.nickname,
						"image_url", a.imageUrl, "local_pic_name", a.localPic), "column", t.column,
						"comment_image_url", t.imageUrl, "post_id", p.id, "post_time", p.postTime,
						"reply_to", p.replyTo == null ? t.id : p.replyTo, "text_content", p.text, "topic_id", t.id);
				m.putAll(t.targets);
				list.add(0, m);
			}
		}
		return new Page(list, c);
	}

	/** Stores an uploaded picture for a later post; answers its obj_name. */
	static Object uploadPicture(Call c) throws ApiError {
		Store.User u = c.user();
		if (c.file == null) {
			throw new ApiError(StubServer.MISSING, "没有上传图片");
		}
		return Views.map("obj_name", c.store().addPicture(u.id, c.file, c.fileType).id);
	}

	/** The push payloads waiting for the device client_id, handed over once; reminders due are queued first. */
	static Object getPayloads(Call c) throws ApiError {
		ActivityAdminEndpoints.remindSoon(c.store());
		return c.store().takePushes(c.need("client_id"));
	}

	/** TopicInfo with its replies (Comment) in posting order. */
	static Map<String, Object> topicInfo(Store st, Store.Topic t) {
		Store.User a = st.user(t.authorId);
		List<Map<String, Object>> comments = new ArrayList<Map<String, Object>>();
		for (Store.Post p : t.posts) {
			Store.User pa = st.user(p.authorId);
			Store.User to = p.replyTo == null ? null : st.user(st.posts.get(p.replyTo).authorId);
			comments.add(Views.map("author", pa.nickname, "author_id", pa.id, "image_url", pa.imageUrl,
					"local_pic_name", pa.localPic, "post_id", p.id, "post_time", p.postTime, "reply_to", p.replyTo,
					"reply_to_author_id", to == null ? null : to.id, "reply_to_author_name", to == null ? null : to.nickname,
					"text_content", p.text));
		}
		return Views.map("author", a.nickname, "author_id", a.id, "comment_image_url", t.imageUrl,
				"comment_list", Views.map("comment_count", String.valueOf(comments.size()), "comment_list", comments),
				"image_url", a.imageUrl, "local_pic_name", a.localPic, "post_time", t.postTime,
				"text_content", t.text, "topic_id", t.id);
	}
}
