/*
 * Data holders for a calendar response grouped by day. Each UserCalendarItem pairs a date string
 * with a list of ChildItem entries, each ChildItem carries a timestamp, an int type, a date string
 * and one ContentItem, and a ContentItem may hold a ScoreResult. All nested classes are non-static
 * inner classes, so every instance keeps a reference to its enclosing instance, and Java
 * serialization of an inner object also writes out the objects that enclose it. Under Gson's
 * default naming, JSON keys match field names unless a SerializedName annotation renames them.
 */
package com.alvivia.battlenet.main.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class UserCalendarItem implements Serializable {
    /**
     * Day key for this group, kept as the raw string from the response; nothing here parses or
     * validates it.
     */
    private String date;
    /**
     * The field name is also the JSON key item_list, so renaming it without adding SerializedName
     * would leave it null after parsing.
     */
    private ArrayList<ChildItem> item_list;

    public String getDate() {
        return date;
    }

    public ArrayList<ChildItem> getItem_list() {
        return item_list;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setItem_list(ArrayList<ChildItem> item_list) {
        this.item_list = item_list;
    }

    /**
     * One calendar entry; as an inner class it can only be created through an enclosing
     * UserCalendarItem, for example outer.new ChildItem().
     */
    public class ChildItem implements Serializable {
        /**
         * Timestamp as a long whose unit this class does not fix; like every primitive field here
         * it stays 0 when its key is missing.
         */
        private long datetime;
        private int type;
        /**
         * Payload of the entry; null when the response has no content object, so callers must
         * check before reading from it.
         */
        private ContentItem content;
        /**
         * Nothing here links dateStr to datetime; setting one does not update the other.
         */
        private String dateStr;

        public ContentItem getContent() {
            return content;
        }

        public String getDateStr() {
            return dateStr;
        }

        public long getDatetime() {
            return datetime;
        }

        public int getType() {
            return type;
        }

        public void setContent(ContentItem content) {
            this.content = content;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public void setDatetime(long datetime) {
            this.datetime = datetime;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * One shape shared by several kinds of calendar content, carrying author, activity,
         * player, supporter-count, organizer, circle, location and result fields together; a
         * response fills only the keys it sends, and the rest stay null or 0.
         */
        public class ContentItem implements Serializable {
            private String author_id;
            private String author_name;
            private String base_url;
            private String url;
            private String activity_id;
            private String activity_name;
            private int num_of_supporting_player1;
            private int num_of_supporting_player2;
            private String id;
            /**
             * The JSON key image_url is read into pic_url, while the getter and setter keep the
             * Java name.
             */
            @SerializedName("image_url")
            private String pic_url;
            private long publish_time;
            /**
             * player1 and player2 are lists of string-to-string maps, one map per entry, so player
             * attributes are read by key; the num_of_supporting counts come from their own keys
             * and are not derived from these lists.
             */
            private ArrayList<HashMap<String, String>> player1;
            private ArrayList<HashMap<String, String>> player2;
            private String poster_url;
            /**
             * organizer and circle are untyped string maps, while organizer_id and circleId come
             * from separate keys; nothing here keeps a map consistent with its id.
             */
            private HashMap<String, String> organizer;
            private String title;
            private String name;
            private String location;
            /**
             * Read from location_id; location itself comes from the key location.
             */
            @SerializedName("location_id")
            private String locationId;
            private long start_time;
            private int organizer_id;
            private int status;
            /**
             * ContentItem's own type, read one JSON level below ChildItem.type and independent of
             * it.
             */
            private int type;
            private HashMap<String, String> circle;
            private int total_participants;
            /**
             * Read from circle_id rather than circleId.
             */
            @SerializedName("circle_id")
            private String circleId;
            /**
             * Score data nested under the key result; null when absent.
             */
            private ScoreResult result;


            public ScoreResult getResult() {
                return result;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public String getActivity_name() {
                return activity_name;
            }

            public String getAuthor_id() {
                return author_id;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getBase_url() {
                return base_url;
            }

            public HashMap<String, String> getCircle() {
                return circle;
            }

            public String getCircleId() {
                return circleId;
            }

            public String getId() {
                return id;
            }

            public String getLocation() {
                return location;
            }

            public String getLocationId() {
                return locationId;
            }

            public String getName() {
                return name;
            }

            public int getNum_of_supporting_player1() {
                return num_of_supporting_player1;
            }

            public int getNum_of_supporting_player2() {
                return num_of_supporting_player2;
            }

            public HashMap<String, String> getOrganizer() {
                return organizer;
            }

            public int getOrganizer_id() {
                return organizer_id;
            }

            public String getPic_url() {
                return pic_url;
            }

            public ArrayList<HashMap<String, String>> getPlayer1() {
                return player1;
            }

            public ArrayList<HashMap<String, String>> getPlayer2() {
                return player2;
            }

            public String getPoster_url() {
                return poster_url;
            }

            public long getPublish_time() {
                return publish_time;
            }

            public long getStart_time() {
                return start_time;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public int getTotal_participants() {
                return total_participants;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setActivity_id(String activity_id) {
                this.activity_id = activity_id;
            }

            public void setActivity_name(String activity_name) {
                this.activity_name = activity_name;
            }

            public void setAuthor_id(String author_id) {
                this.author_id = author_id;
            }

            public void setAuthor_name(String author_name) {
                this.author_name = author_name;
            }

            public void setBase_url(String base_url) {
                this.base_url = base_url;
            }

            public void setCircle(HashMap<String, String> circle) {
                this.circle = circle;
            }

            public void setCircleId(String circleId) {
                this.circleId = circleId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setLocationId(String locationId) {
                this.locationId = locationId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNum_of_supporting_player1(int num_of_supporting_player1) {
                this.num_of_supporting_player1 = num_of_supporting_player1;
            }

            public void setNum_of_supporting_player2(int num_of_supporting_player2) {
                this.num_of_supporting_player2 = num_of_supporting_player2;
            }

            public void setOrganizer(HashMap<String, String> organizer) {
                this.organizer = organizer;
            }

            public void setOrganizer_id(int organizer_id) {
                this.organizer_id = organizer_id;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public void setPlayer1(ArrayList<HashMap<String, String>> player1) {
                this.player1 = player1;
            }

            public void setPlayer2(ArrayList<HashMap<String, String>> player2) {
                this.player2 = player2;
            }

            public void setPoster_url(String poster_url) {
                this.poster_url = poster_url;
            }

            public void setPublish_time(long publish_time) {
                this.publish_time = publish_time;
            }

            public void setResult(ScoreResult result) {
                this.result = result;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotal_participants(int total_participants) {
                this.total_participants = total_participants;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * 记分
             */
            public class ScoreResult implements Serializable {
                /**
                 * Overall score kept as text, so whatever format the server sends is stored
                 * unchanged.
                 */
                private String score;
                /**
                 * Per-set scores keyed by string; a HashMap has no iteration order, so showing
                 * sets in order requires sorting the keys.
                 */
                private HashMap<String,String> set_scores;

                public String getScore() {
                    return score;
                }

                public HashMap<String, String> getSet_scores() {
                    return set_scores;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public void setSet_scores(HashMap<String, String> set_scores) {
                    this.set_scores = set_scores;
                }
            }
        }
    }
}
