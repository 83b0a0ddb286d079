package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory data of the stand-in back end: users, sessions, circles, memberships, join requests,
 * activities, participants, courts, matches, pictures, show-off records, messages and the site's
 * content. Handlers and tests lock on the store while they use it; the public methods below are the
 * ones a test may call to seed data the app cannot create through the server (courts) or to read
 * what the server holds. Times are in seconds, as the app reads them.
 */
public class Store {

	/** User types as the app reads them: 1 registered, 2 guest (device account), 3 virtual player. */
	public static final int REGISTERED = 1, GUEST = 2, VIRTUAL = 3;

	/** Activity status: 1 waiting, 3 under way (2 is also read as under way), 4 ended. */
	public static final int ACTI_WAITING = 1, ACTI_STARTED = 3, ACTI_ENDED = 4;

	/** Match status: 1 waiting, 2 playing, 3 score given, 4 appealed, 5 closed (counts in data). */
	public static final int MATCH_WAITING = 1, MATCH_CLOSED = 5;

	public static class User {
		public String id, phone, password, nickname, gender, localPic, imageUrl, email, deviceClientId;
		public int cityCode, level, type;
		public long birthday;
	}

	public static class Court {
		public String id, name, address, phone, logoUrl, cityCode;
		public double latitude, longitude;
	}

	public static class Circle {
		public String id, name, homeId, adminId, intro, localPic, logoUrl, inviteCode;
		public int type, permissionRule;
		public final List<String> members = new ArrayList<String>();
		public final List<String> followers = new ArrayList<String>();
	}

	public static class JoinRequest {
		public int id;
		public String circleId, userId, message;
		public long applyTime;
		/** 0 pending, 1 permitted, 2 rejected. */
		public int state;
	}

	public static class Participant {
		public String userId;
		public boolean signedUp, signedIn, spectator;
	}

	public static class Activity {
		public String id, name, organizerId, courtId, intro, circleId, inviteCode;
		public int privateValue, status = ACTI_WAITING, minLevel = -1, costType = 2;
		public float totalCost = -1;
		public Map<String, String> costDetail = new LinkedHashMap<String, String>();
		public long startTime, endTime;
		/** Whether its people were reminded that it starts soon. */
		public boolean reminded;
		public final List<String> admins = new ArrayList<String>();
		public final Map<String, Participant> participants = new LinkedHashMap<String, Participant>();
	}

	public static class Match {
		public String id, activityId, creatorId, scorekeeperId;
		public int type, numSets, status = MATCH_WAITING;
		public List<String> side1 = new ArrayList<String>(), side2 = new ArrayList<String>();
		/** One "a:b" per set, side 1 first. */
		public List<String> setScores = new ArrayList<String>();
		public long startTime, finishTime, startAppealingTime;
	}

	/** A comment topic in a column (circle, activity, news, ask_yi, guess_game) with its target ids. */
	public static class Topic {
		public String id, column, authorId, text, imageUrl;
		public final Map<String, String> targets = new LinkedHashMap<String, String>();
		public long postTime;
		public final List<Post> posts = new ArrayList<Post>();
	}

	/** A reply under a topic; replyTo is the post it answers, or null for the topic itself. */
	public static class Post {
		public String id, topicId, authorId, replyTo, text;
		public long postTime;
	}

	public static class Picture {
		public String id, ownerId, contentType;
		public byte[] data;
	}

	/** One user's guess ("a:b", side 1 first) of a match's score. */
	public static class Guess {
		public String matchId, userId, score;
		public long time;
	}

	/** A show-off page asked for: its kind and the ids it shows; the page is built when served. */
	public static class ShowOff {
		public String id, kind;
		public List<String> args;
	}

	final Map<String, User> users = new LinkedHashMap<String, User>();
	final Map<String, String> sessions = new HashMap<String, String>();
	final Map<String, Court> courts = new LinkedHashMap<String, Court>();
	final Map<String, Circle> circles = new LinkedHashMap<String, Circle>();
	final Map<Integer, JoinRequest> requests = new LinkedHashMap<Integer, JoinRequest>();
	final Map<String, Activity> activities = new LinkedHashMap<String, Activity>();
	final Map<String, Match> matches = new LinkedHashMap<String, Match>();
	final Map<String, Picture> pictures = new LinkedHashMap<String, Picture>();
	final Map<String, ShowOff> showOffs = new LinkedHashMap<String, ShowOff>();
	/** Score guesses on matches, oldest first. */
	final List<Guess> guesses = new ArrayList<Guess>();
	/** Plain pages under /html/: name to its title and paragraphs. */
	final Map<String, List<String>> pages = new HashMap<String, List<String>>();
	final Map<String, List<Map<String, Object>>> messages = new HashMap<String, List<Map<String, Object>>>();
	final Map<String, Topic> topics = new LinkedHashMap<String, Topic>();
	final Map<String, Post> posts = new LinkedHashMap<String, Post>();
	/** Push payloads not yet fetched by the device, by device client id. */
	final Map<String, List<Map<String, Object>>> outbox = new HashMap<String, List<Map<String, Object>>>();
	/** The site's own content (site-content.json): calendar items (news, quiz games) and notices. */
	final List<JsonObject> siteCalendar = new ArrayList<JsonObject>(), siteNotices = new ArrayList<JsonObject>();
	/** "device client id/user id" of the bindings that were sent the notices. */
	final Set<String> noticed = new HashSet<String>();
	/** Topic and post ids share one sequence, so a post id never equals a topic id. */
	private int nextComment = 601;

	private int nextUser = 10001, nextCourt = 401, nextCircle = 201, nextActivity = 301, nextMatch = 501,
			nextPicture = 1, nextRequest = 1, nextShowOff = 1;
	private final SecureRandom random = new SecureRandom();

	// ---------------------------------------------------------------- seeding and reading (tests)

	/** Adds a court (a venue the server knows); returns its id. */
	public synchronized String addCourt(String name, String address, double latitude, double longitude,
			String cityCode, String phone) {
		Court c = new Court();
		c.id = String.valueOf(nextCourt++);
		c.name = name;
		c.address = address;
		c.latitude = latitude;
		c.longitude = longitude;
		c.cityCode = cityCode;
		c.phone = phone;
		courts.put(c.id, c);
		return c.id;
	}

	public synchronized User user(String id) {
		return users.get(id);
	}

	public synchronized User userByPhone(String phone) {
		for (User u : users.values()) {
			if (phone != null && phone.equals(u.phone)) {
				return u;
			}
		}
		return null;
	}

	public synchronized Circle circle(String id) {
		return circles.get(id);
	}

	public synchronized Activity activity(String id) {
		return activities.get(id);
	}

	public synchronized Match match(String id) {
		return matches.get(id);
	}

	/** Push-style messages kept for a user (join applications and their answers), oldest first. */
	public synchronized List<Map<String, Object>> messagesFor(String userId) {
		List<Map<String, Object>> list = messages.get(userId);
		return list == null ? new ArrayList<Map<String, Object>>() : new ArrayList<Map<String, Object>>(list);
	}

	// ---------------------------------------------------------------- users and sessions

	synchronized User createUser(int type, String phone, String password, String nickname, String gender,
			String localPic, int cityCode, int level) {
		User u = new User();
		u.id = String.valueOf(nextUser++);
		u.type = type;
		u.phone = phone;
		u.password = password;
		u.nickname = nickname;
		u.gender = gender;
		u.localPic = localPic;
		u.cityCode = cityCode;
		u.level = level;
		users.put(u.id, u);
		return u;
	}

	/** Opens a session for the user and returns its token. */
	synchronized String openSession(User u) {
		String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
		sessions.put(token, u.id);
		return token;
	}

	/** The user owning the token, when the token belongs to that user id. */
	synchronized User sessionUser(String userId, String token) {
		String owner = token == null ? null : sessions.get(token);
		return owner != null && owner.equals(userId) ? users.get(owner) : null;
	}

	synchronized void closeSession(String token) {
		sessions.remove(token);
	}

	// ---------------------------------------------------------------- pictures and show-offs

	synchronized Picture addPicture(String ownerId, byte[] data, String contentType) {
		Picture p = new Picture();
		p.id = String.valueOf(nextPicture++);
		p.ownerId = ownerId;
		p.data = data;
		p.contentType = contentType;
		pictures.put(p.id, p);
		return p;
	}

	synchronized ShowOff addShowOff(String kind, List<String> args) {
		ShowOff s = new ShowOff();
		s.id = String.valueOf(nextShowOff++);
		s.kind = kind;
		s.args = new ArrayList<String>(args);
		showOffs.put(s.id, s);
		return s;
	}

	// ---------------------------------------------------------------- circles

	synchronized Circle createCircle(User admin, String name, Court home, String intro, int type,
			int permissionRule, String localPic, String logoUrl) {
		Circle c = new Circle();
		c.id = String.valueOf(nextCircle++);
		c.name = name;
		c.homeId = home.id;
		c.adminId = admin.id;
		c.intro = intro;
		c.type = type;
		c.permissionRule = permissionRule;
		c.localPic = localPic;
		c.logoUrl = logoUrl;
		c.inviteCode = newCode("0123456789", 5, true);
		c.members.add(admin.id);
		circles.put(c.id, c);
		return c;
	}

	synchronized Circle circleByCode(String code) {
		for (Circle c : circles.values()) {
			if (c.inviteCode.equalsIgnoreCase(code)) {
				return c;
			}
		}
		return null;
	}

	/** Makes the user a member; a follower who joins stops being a follower. */
	synchronized void addMember(Circle c, String userId) {
		if (!c.members.contains(userId)) {
			c.members.add(userId);
		}
		c.followers.remove(userId);
	}

	synchronized JoinRequest addJoinRequest(Circle c, User u, String message) {
		JoinRequest r = new JoinRequest();
		r.id = nextRequest++;
		r.circleId = c.id;
		r.userId = u.id;
		r.message = message;
		r.applyTime = now();
		requests.put(r.id, r);
		return r;
	}

	synchronized JoinRequest pendingRequest(Circle c, String userId) {
		for (JoinRequest r : requests.values()) {
			if (r.state == 0 && r.circleId.equals(c.id) && r.userId.equals(userId)) {
				return r;
			}
		}
		return null;
	}

	/**
	 * Records a message for the user and pushes it: it waits in the outbox of the device the user
	 * bound (user/bind_device) until that device's push client fetches it (push/get_payloads).
	 */
	synchronized void addMessage(String userId, Map<String, Object> message) {
		List<Map<String, Object>> list = messages.get(userId);
		if (list == null) {
			list = new ArrayList<Map<String, Object>>();
			messages.put(userId, list);
		}
		list.add(message);
		User u = users.get(userId);
		if (u != null && u.deviceClientId != null) {
			push(u.deviceClientId, message);
		}
	}

	/** Queues a payload for the device. */
	synchronized void push(String clientId, Map<String, Object> message) {
		outbox.computeIfAbsent(clientId, k -> new ArrayList<Map<String, Object>>()).add(message);
	}

	/** The payloads waiting for the device, oldest first; they are handed over once. */
	synchronized List<Map<String, Object>> takePushes(String clientId) {
		List<Map<String, Object>> box = outbox.remove(clientId);
		return box == null ? new ArrayList<Map<String, Object>>() : box;
	}

	// ---------------------------------------------------------------- comments

	synchronized Topic addTopic(User author, String column, Map<String, String> targets, String text, String imageUrl) {
		Topic t = new Topic();
		t.id = String.valueOf(nextComment++);
		t.column = column;
		t.authorId = author.id;
		t.targets.putAll(targets);
		t.text = text;
		t.imageUrl = imageUrl;
		t.postTime = now();
		topics.put(t.id, t);
		return t;
	}

	synchronized Post addPost(Topic t, User author, String replyTo, String text) {
		Post p = new Post();
		p.id = String.valueOf(nextComment++);
		p.topicId = t.id;
		p.authorId = author.id;
		p.replyTo = replyTo;
		p.text = text;
		p.postTime = now();
		t.posts.add(p);
		posts.put(p.id, p);
		return p;
	}

	// ---------------------------------------------------------------- activities

	synchronized Activity createActivity(User organizer, String name, long startTime, Court court) {
		Activity a = new Activity();
		a.id = String.valueOf(nextActivity++);
		a.name = name;
		a.organizerId = organizer.id;
		a.startTime = startTime;
		a.courtId = court.id;
		a.inviteCode = newCode("ABCDEFGHIJKLMNOPQRSTUVWXYZ", 4, false);
		a.admins.add(organizer.id);
		participant(a, organizer.id).signedUp = true;
		activities.put(a.id, a);
		return a;
	}

	synchronized Activity activityByCode(String code) {
		for (Activity a : activities.values()) {
			if (a.inviteCode.equalsIgnoreCase(code)) {
				return a;
			}
		}
		return null;
	}

	/** The user's participant record, created empty when missing. */
	synchronized Participant participant(Activity a, String userId) {
		Participant p = a.participants.get(userId);
		if (p == null) {
			p = new Participant();
			p.userId = userId;
			a.participants.put(userId, p);
		}
		return p;
	}

	/** Whether the activity concerns the user: organizer, admin, participant or circle member. */
	synchronized boolean involves(Activity a, String userId) {
		Participant p = a.participants.get(userId);
		Circle c = a.circleId == null ? null : circles.get(a.circleId);
		return a.admins.contains(userId) || (p != null && (p.signedUp || p.signedIn || p.spectator))
				|| (c != null && c.members.contains(userId));
	}

	// ---------------------------------------------------------------- matches and data

	/** Creates a match between two sides (one or two user ids each) in an activity. */
	public synchronized String createMatch(String activityId, int type, String creatorId, List<String> side1,
			List<String> side2, int numSets) {
		Match m = new Match();
		m.id = String.valueOf(nextMatch++);
		m.activityId = activityId;
		m.type = type;
		m.creatorId = creatorId;
		m.side1 = new ArrayList<String>(side1);
		m.side2 = new ArrayList<String>(side2);
		m.numSets = numSets;
		m.startTime = now();
		matches.put(m.id, m);
		return m.id;
	}

	/** Records the set scores ("a:b", side 1 first) and closes the match, so it counts in data. */
	public synchronized void finishMatch(String matchId, List<String> setScores) {
		Match m = matches.get(matchId);
		m.setScores = new ArrayList<String>(setScores);
		m.finishTime = now();
		m.status = MATCH_CLOSED;
	}

	/** 1 or 2 for the side that won more sets, 0 for a draw or no score. */
	static int winner(Match m) {
		int s1 = 0, s2 = 0;
		for (String set : m.setScores) {
			String[] ab = set.split(":");
			int a = Integer.parseInt(ab[0].trim()), b = Integer.parseInt(ab[1].trim());
			if (a > b) {
				s1++;
			} else if (b > a) {
				s2++;
			}
		}
		return s1 > s2 ? 1 : s2 > s1 ? 2 : 0;
	}

	/** Sets won by each side, as "s1:s2". */
	static String setsWon(Match m) {
		int s1 = 0, s2 = 0;
		for (String set : m.setScores) {
			String[] ab = set.split(":");
			int a = Integer.parseInt(ab[0].trim()), b = Integer.parseInt(ab[1].trim());
			s1 += a > b ? 1 : 0;
			s2 += b > a ? 1 : 0;
		}
		return s1 + ":" + s2;
	}

	static int sideOf(Match m, String userId) {
		return m.side1.contains(userId) ? 1 : m.side2.contains(userId) ? 2 : 0;
	}

	static boolean won(Match m, String userId) {
		int side = sideOf(m, userId);
		return side != 0 && winner(m) == side;
	}

	/** Closed matches the user played, oldest first. */
	synchronized List<Match> closedMatchesOf(String userId) {
		List<Match> list = new ArrayList<Match>();
		for (Match m : matches.values()) {
			if (m.status == MATCH_CLOSED && sideOf(m, userId) != 0) {
				list.add(m);
			}
		}
		Collections.sort(list, (x, y) -> Long.compare(x.finishTime, y.finishTime));
		return list;
	}

	/** Closed doubles matches where both users played on the same side, oldest first. */
	synchronized List<Match> doublesTogether(String userId, String partnerId) {
		List<Match> list = new ArrayList<Match>();
		for (Match m : closedMatchesOf(userId)) {
			int side = sideOf(m, userId);
			if (m.side1.size() > 1 && side == sideOf(m, partnerId)) {
				list.add(m);
			}
		}
		return list;
	}

	/** Partners of the user in closed doubles matches, with the number of matches played together. */
	synchronized Map<String, Integer> partnersOf(String userId) {
		Map<String, Integer> times = new LinkedHashMap<String, Integer>();
		for (Match m : closedMatchesOf(userId)) {
			List<String> team = sideOf(m, userId) == 1 ? m.side1 : m.side2;
			for (String other : team) {
				if (m.side1.size() > 1 && !other.equals(userId)) {
					times.put(other, times.containsKey(other) ? times.get(other) + 1 : 1);
				}
			}
		}
		return times;
	}

	/** Closed matches played in the circle's activities. */
	synchronized List<Match> circleMatches(Circle c) {
		List<Match> list = new ArrayList<Match>();
		for (Match m : matches.values()) {
			Activity a = activities.get(m.activityId);
			if (m.status == MATCH_CLOSED && a != null && c.id.equals(a.circleId)) {
				list.add(m);
			}
		}
		return list;
	}

	/** Wins of each circle member in the circle's closed matches (members who never won are left out). */
	synchronized Map<String, Integer> circleWins(Circle c) {
		Map<String, Integer> wins = new HashMap<String, Integer>();
		for (Match m : circleMatches(c)) {
			int w = winner(m);
			for (String id : w == 1 ? m.side1 : w == 2 ? m.side2 : new ArrayList<String>()) {
				if (c.members.contains(id)) {
					wins.put(id, wins.containsKey(id) ? wins.get(id) + 1 : 1);
				}
			}
		}
		return wins;
	}

	/** The user's place in the circle by wins (ties share a place), or 0 without a win there. */
	synchronized int circleRank(Circle c, String userId) {
		Map<String, Integer> wins = circleWins(c);
		if (!wins.containsKey(userId)) {
			return 0;
		}
		int rank = 1;
		for (int w : wins.values()) {
			rank += w > wins.get(userId) ? 1 : 0;
		}
		return rank;
	}

	/** The member with the most wins in the circle (earliest member on a tie), or null. */
	synchronized String circleTopPlayer(Circle c) {
		Map<String, Integer> wins = circleWins(c);
		String top = null;
		for (String id : c.members) {
			if (wins.containsKey(id) && (top == null || wins.get(id) > wins.get(top))) {
				top = id;
			}
		}
		return top;
	}

	// ---------------------------------------------------------------- helpers

	static long now() {
		return System.currentTimeMillis() / 1000L;
	}

	/** A code of the given length unused by circles and activities. */
	private String newCode(String alphabet, int length, boolean circle) {
		while (true) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < length; i++) {
				sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
			}
			String code = sb.toString();
			if ((circle ? circleByCode(code) : activityByCode(code)) == null) {
				return code;
			}
		}
	}

	/** Great-circle distance in kilometres. */
	static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
	}
}
