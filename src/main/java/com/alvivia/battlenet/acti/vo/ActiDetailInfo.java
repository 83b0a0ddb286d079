/*
 * Serializable model of one activity's full details, filled by Gson from server JSON and passed
 * between screens as an Intent extra. Most members are plain accessors; a few turn int codes into
 * localized strings from app resources, with an empty string for unknown codes. The cost breakdown
 * exists in two shapes, a cost_detail map from JSON or a cost_detail_str of key:value pairs, which
 * initCostDetail parses into per-item floats and an HTML display string.
 */
package com.alvivia.battlenet.acti.vo;

import com.google.gson.annotations.SerializedName;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.circle.vo.CourtInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 活动详细信息
 *
 */
public class ActiDetailInfo implements Serializable {
    /**
     * Set from new_activity_id after a create submit succeeds.
     */
    private String activity_id;
    
    @SerializedName("activity_name")
    private String name;
    
    /**
     * JSON key is private, a Java keyword, so the field takes another name; 0 and 1 have labels in
     * getPrivateStr.
     */
    @SerializedName("private")
    private int privateValue;
    private String location;
    /**
     * Court chosen for the activity; submit reads its id and falls back to a saved court id when
     * that id is null.
     */
    private CourtInfo court_info;
    private String location_id;
    private String introduction;
    private String circle_id;
    private String circle_name;
    /**
     * Start time in seconds; submit multiplies it by 1000 before formatting.
     */
    private long start_time;
    private String start_time_str;
    private long end_time;
    private int status;
    private String organizer_name;
    private String organizer_id;
    private int visitor_count;
    private int sign_in_count;
    private int sign_up_count;
    private int role_type;
    private boolean signed_up;
    private boolean signed_in;
    private boolean is_admin;
    private boolean is_spectator;
    private int initial_chips;
    private int remaining_chips;
    private int i_am_circle_member = 0;
    private ArrayList<HashMap<String, String>> admin_list;
    /**
     * -1 means no level chosen; 0 to 5 have labels in getMin_level_str, and only values of 0 or
     * more are submitted.
     */
    private int min_level = -1;
    
    /**
     * Per-item costs from JSON keyed court, tennis, drink, food or other; setting it re-parses at
     * once through initCostDetail.
     */
    private HashMap<String, String> cost_detail;
    private float cost_detail_court;
    private float cost_detail_tennis;
    private float cost_detail_drink;
    private float cost_detail_food;
    private float cost_detail_other;
    /**
     * 1 and 2 pick the acti_rule_money_each or acti_rule_money_total string in getCostTypeStr; 2
     * is the default.
     */
    private int cost_type = 2;
    /**
     * -1 until set; submit sends cost fields only when this is above 0.
     */
    private float total_cost = -1;
    /**
     * Comma-separated key:value text; initCostDetail overwrites it with key=value text built from
     * cost_detail whenever that map is non-empty.
     */
    private String cost_detail_str = "";
    /**
     * HTML text with one labelled line per item joined by <br>, rebuilt on each
     * getCost_detail_show call.
     */
    private String cost_detail_show = "";

    public String getActivity_id() {
        return activity_id;
    }

    public ArrayList<HashMap<String, String>> getAdmin_list() {
        return admin_list;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }
    
    /**
     * Any cost_type other than 1 or 2 yields an empty string.
     */
    public String getCostTypeStr() {
    	if (cost_type == 1) {
    		return BNApplication.getInstance().getString(R.string.acti_rule_money_each);
    	} else if(cost_type == 2) {
    		return BNApplication.getInstance().getString(R.string.acti_rule_money_total);
    	}
    	return "";
    }
    
    public HashMap<String, String> getCost_detail() {
		return cost_detail;
	}

	public float getCost_detail_court() {
		return cost_detail_court;
	}

	public float getCost_detail_drink() {
		return cost_detail_drink;
	}

	public float getCost_detail_food() {
		return cost_detail_food;
	}

	public float getCost_detail_other() {
		return cost_detail_other;
	}

	/**
	 * Re-parses on every call, so the text follows the latest cost_detail or cost_detail_str; the
	 * parse also overwrites the item float of each key it finds.
	 */
	public String getCost_detail_show() {
		initCostDetail();
		return cost_detail_show;
	}

	public String getCost_detail_str() {
		return cost_detail_str;
	}

	public float getCost_detail_tennis() {
		return cost_detail_tennis;
	}

	public int getCost_type() {
		return cost_type;
	}

	public CourtInfo getCourt_info() {
        return court_info;
    }

    public long getEnd_time() {
		return end_time;
	}
    
    public int getI_am_circle_member() {
		return i_am_circle_member;
	}
    
    public int getInitial_chips() {
		return initial_chips;
	}

    public String getIntroduction() {
        return introduction;
    }

    public String getLocation() {
        return location;
    }

    public String getLocation_id() {
        return location_id;
    }
    
    public int getMin_level() {
		return min_level;
	}
    
    /**
     * Negative levels and levels above 5 both end in the empty string.
     */
    public String getMin_level_str() {
		if (min_level >= 0) {
			switch (min_level) {
			case 0:
				return BNApplication.getInstance().getString(R.string.acti_rule_level_0);
			case 1:
				return BNApplication.getInstance().getString(R.string.acti_rule_level_1);
			case 2:
				return BNApplication.getInstance().getString(R.string.acti_rule_level_2);
			case 3:
				return BNApplication.getInstance().getString(R.string.acti_rule_level_3);
			case 4:
				return BNApplication.getInstance().getString(R.string.acti_rule_level_4);
			case 5:
				return BNApplication.getInstance().getString(R.string.acti_rule_level_5);

			default:
				break;
			}
		}
    	return "";
	}

    public String getName() {
        return name;
    }

    public String getOrganizer_id() {
        return organizer_id;
    }

    public String getOrganizer_name() {
        return organizer_name;
    }

    /**
     * Values other than 0 and 1 give an empty string.
     */
    public String getPrivateStr() {
    	if (privateValue == 0) {
    		return BNApplication.getInstance().getString(R.string.acti_permission_open);
    	} else if(privateValue == 1) {
    		return BNApplication.getInstance().getString(R.string.acti_permission_semi_open);
    	}
    	return "";
    }
    
    public int getPrivateValue() { 
		return privateValue;
	}

	public int getRemaining_chips() {
		return remaining_chips;
	}

	public int getRole_type() {
        return role_type;
    }

	public int getSign_in_count() {
        return sign_in_count;
    }

    public int getSign_up_count() {
        return sign_up_count;
    }

    public long getStart_time() {
        return start_time;
    }

    public String getStart_time_str() {
        return start_time_str;
    }

    public int getStatus() {
        return status;
    }

    public float getTotal_cost() {
		return total_cost;
	}

	public int getVisitor_count() {
        return visitor_count;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public boolean isIs_spectator() {
        return is_spectator;
    }

    public boolean isSigned_in() {
        return signed_in;
    }

    public boolean isSigned_up() {
        return signed_up;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setAdmin_list(ArrayList<HashMap<String, String>> admin_list) {
        this.admin_list = admin_list;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }
    
    /**
     * Parses the new map at once, replacing cost_detail_str, the matched item floats and
     * cost_detail_show; a null or empty map leaves the existing cost_detail_str to be parsed
     * instead.
     */
    public void setCost_detail(HashMap<String, String> cost_detail) {
		this.cost_detail = cost_detail;
		initCostDetail();
	}

	public void setCost_detail_court(float cost_detail_court) {
		this.cost_detail_court = cost_detail_court;
	}

	public void setCost_detail_drink(float cost_detail_drink) {
		this.cost_detail_drink = cost_detail_drink;
	}

	public void setCost_detail_food(float cost_detail_food) {
		this.cost_detail_food = cost_detail_food;
	}

	public void setCost_detail_other(float cost_detail_other) {
		this.cost_detail_other = cost_detail_other;
	}

	public void setCost_detail_show(String cost_detail_show) {
		this.cost_detail_show = cost_detail_show;
	}

	public void setCost_detail_str(String cost_detail_str) {
		this.cost_detail_str = cost_detail_str;
	}

	public void setCost_detail_tennis(float cost_detail_tennis) {
		this.cost_detail_tennis = cost_detail_tennis;
	}

	public void setCost_type(int cost_type) {
		this.cost_type = cost_type;
	}

	public void setCourt_info(CourtInfo court_info) {
        this.court_info = court_info;
    }

	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}

	public void setI_am_circle_member(int i_am_circle_member) {
		this.i_am_circle_member = i_am_circle_member;
	}

	public void setInitial_chips(int initial_chips) {
		this.initial_chips = initial_chips;
	}

	public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

	public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public void setIs_spectator(boolean is_spectator) {
        this.is_spectator = is_spectator;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public void setMin_level(int min_level) {
		this.min_level = min_level;
	}

	public void setName(String name) {
        this.name = name;
    }

    public void setOrganizer_id(String organizer_id) {
        this.organizer_id = organizer_id;
    }

    public void setOrganizer_name(String organizer_name) {
        this.organizer_name = organizer_name;
    }
    
	public void setPrivateValue(int privateValue) {
		this.privateValue = privateValue;
	}

	public void setRemaining_chips(int remaining_chips) {
		this.remaining_chips = remaining_chips;
	}

	public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

	public void setSign_in_count(int sign_in_count) {
        this.sign_in_count = sign_in_count;
    }

    public void setSign_up_count(int sign_up_count) {
        this.sign_up_count = sign_up_count;
    }

    public void setSigned_in(boolean signed_in) {
        this.signed_in = signed_in;
    }

    public void setSigned_up(boolean signed_up) {
        this.signed_up = signed_up;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStart_time_str(String start_time_str) {
        this.start_time_str = start_time_str;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_cost(float total_cost) {
		this.total_cost = total_cost;
	}

	public void setVisitor_count(int visitor_count) {
        this.visitor_count = visitor_count;
    }
	

	/**
	 * Prefers a non-empty cost_detail map: its toString, e.g. {court=30, drink=5}, has the braces
	 * cut off and is split on =; otherwise cost_detail_str is split on :. Each comma piece with a
	 * known key, matched after trim, sets that item's float and appends a labelled line ending in
	 * <br>; unknown keys are skipped. The example gives 场地：30<br>饮料：5 once the last <br> is
	 * removed. A value that is not a number makes Float.valueOf throw NumberFormatException.
	 */
	private void initCostDetail() {
		// Cleared first so repeated calls do not append to the previous text.
		cost_detail_show = "";
		String[] cost = null;
		String splitFlag = ":";
		if (cost_detail != null && cost_detail.size() > 0) {
			cost_detail_str = cost_detail.toString();
			// Drops the { and } that HashMap.toString puts around its entries.
			cost_detail_str = cost_detail_str.substring(1, cost_detail_str.length()-1);
			splitFlag = "=";
		}
		// An empty string means no costs, so cost_detail_show stays empty and the item floats keep
		// their values.
		if (cost_detail_str.length() > 0) {
			cost = cost_detail_str.split(",");
			for (String detail : cost) {
				String[] detail_ = detail.split(splitFlag);
				if (detail_[0].trim().equals("court")) {
					setCost_detail_court(Float.valueOf(detail_[1]));
					cost_detail_show += "场地：" + detail_[1] + "<br>";
				} else if(detail_[0].trim().equals("tennis")) {
					setCost_detail_tennis(Float.valueOf(detail_[1]));
					cost_detail_show += "羽毛球：" + detail_[1] + "<br>";
				} else if(detail_[0].trim().equals("drink")) {
					setCost_detail_drink(Float.valueOf(detail_[1]));
					cost_detail_show += "饮料：" + detail_[1] + "<br>";
				} else if(detail_[0].trim().equals("food")) {
					setCost_detail_food(Float.valueOf(detail_[1]));
					cost_detail_show += "食物：" + detail_[1] + "<br>";
				} else if(detail_[0].trim().equals("other")) { 
					setCost_detail_other(Float.valueOf(detail_[1]));
					cost_detail_show += "其它：" + detail_[1] + "<br>";
				}
			}
			// Cuts the four characters of the trailing <br> left by the last appended item.
			if (cost_detail_show.length() > 0) {
				cost_detail_show = cost_detail_show.substring(0, cost_detail_show.length()-4);
			}
		}
	}
}
