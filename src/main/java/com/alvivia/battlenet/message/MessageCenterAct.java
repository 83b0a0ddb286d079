/*
 * Shows four message tabs in a ViewPager: replies to the user, activity, circle and system
 * messages. The activity, circle and system tabs are filled from the local database by
 * loadMessagesFromDb, at most 100 rows each, while the replies tab is fetched page by page from
 * the server through loadPage. Tapping a message saves its read state, then by type and subtype
 * opens a detail screen, looks up an activity or circle by invite code, loads match info or shows
 * a reject/approve choice. viewPager and tabStrip must be assigned before initViews runs;
 * MessageCenterAct_ does this.
 */
package com.alvivia.battlenet.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.PKListAct2_;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.CircleDetailAct2_;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.message.vo.ActiMessage;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.message.vo.SysMessage;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ListRequest;
import com.alvivia.battlenet.widget.PullLoadListener;
import com.alvivia.battlenet.widget.XListView;

import java.sql.SQLException;
import java.util.ArrayList;

public class MessageCenterAct extends Activity {

    /**
     * Assigned from outside this class before initViews runs; initViews dereferences viewPager and
     * tabStrip without null checks.
     */
    ViewPager viewPager;
    View circleView,activityView,atMeView,systemView;
    XListView atMeList,systemList,circleList,activityList;
    BaseMessageAdapter circleAdapter,activityAdapter,systemAdapter;
    ReplyToMeAdapter atMeAdapter;
    LayoutInflater inflater;
    PagerTabStrip tabStrip;
    /**
     * tabViews and tabTitles are parallel lists: position i in each describes the same page, so
     * they must be changed together.
     */
    ArrayList<View> tabViews=new ArrayList<View>();
    ArrayList<String> tabTitles=new ArrayList<String>();
    /**
     * Database snapshots refilled by loadMessagesFromDb; the adapters receive the elements through
     * addAll, not these list objects, so changes here do not show until refreshAll copies them
     * again.
     */
    ArrayList<SysMessage> sysMessages=new ArrayList<SysMessage>();
    ArrayList<CircleMessage> circleMessages=new ArrayList<CircleMessage>();
    ArrayList<ActiMessage> actiMessages=new ArrayList<ActiMessage>();
    /**
     * Page number for the replies tab, starting at 1; MessageListRefreshListener resets it to 1 on
     * refresh.
     */
    int currentPage=1;

    void initViews(){
        //初始化数据
        loadMessagesFromDb();
        // Title order must match the order the views are added to tabViews below: replies,
        // activity, circle, system.
        String[] titles=new String[]{"@我的","活动消息","球会消息","系统消息"};
        for(int i=0;i<titles.length;i++){
            tabTitles.add(titles[i]);
        }

        inflater=getLayoutInflater();
        // The same layout is inflated four separate times, so each tab has its own list with id
        // message_list, and findViewById on each tab view finds that tab's list.
        circleView=inflater.inflate(R.layout.message_1,null);
        activityView=inflater.inflate(R.layout.message_1,null);
        systemView=inflater.inflate(R.layout.message_1,null);
        atMeView=inflater.inflate(R.layout.message_1,null);

        tabViews.add(atMeView);
        tabViews.add(activityView);
        tabViews.add(circleView);
        tabViews.add(systemView);

        systemList=(XListView)systemView.findViewById(R.id.message_list);
        circleList=(XListView)circleView.findViewById(R.id.message_list);
        activityList=(XListView)activityView.findViewById(R.id.message_list);
        atMeList=(XListView)atMeView.findViewById(R.id.message_list);
        // All four lists allow pull-to-refresh but not pull-to-load-more.
        atMeList.setPullLoadEnable(false);
        atMeList.setPullRefreshEnable(true);
        systemList.setPullLoadEnable(false);
        systemList.setPullRefreshEnable(true);
        circleList.setPullLoadEnable(false);
        circleList.setPullRefreshEnable(true);
        activityList.setPullLoadEnable(false);
        activityList.setPullRefreshEnable(true);

        // The replies list gets its own listener, which re-requests server pages; the other three
        // share listRefreshListener, a field initializer that already exists when this line runs.
        atMeList.setXListViewListener(new MessageListRefreshListener(this));
        systemList.setXListViewListener(listRefreshListener);
        circleList.setXListViewListener(listRefreshListener);
        activityList.setXListViewListener(listRefreshListener);

        atMeAdapter=new ReplyToMeAdapter(this);
        circleAdapter=new BaseMessageAdapter(this);
        activityAdapter=new BaseMessageAdapter(this);
        systemAdapter=new BaseMessageAdapter(this);

        loadPage(currentPage);

        // These lists were filled by loadMessagesFromDb at the top of initViews; they are copied
        // in before the adapters are attached to the lists.
        circleAdapter.messages.addAll(circleMessages);
        activityAdapter.messages.addAll(actiMessages);
        systemAdapter.messages.addAll(sysMessages);

        circleList.setAdapter(circleAdapter);
        activityList.setAdapter(activityAdapter);
        systemList.setAdapter(systemAdapter);
        atMeList.setAdapter(atMeAdapter);

        loadPage(1);

        circleAdapter.notifyDataSetChanged();
        activityAdapter.notifyDataSetChanged();
        systemAdapter.notifyDataSetChanged();

        //初始化顶栏
        tabStrip.setTabIndicatorColor(Color.GREEN);
        tabStrip.setTextColor(Color.WHITE);
        tabStrip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        tabStrip.setClickable(false);
        tabStrip.setTextSpacing(40);
        tabStrip.setBackgroundColor(getResources().getColor(R.color.gray_1));
        tabStrip.setDrawFullUnderline(true);
        // pagerAdapter is also a field initializer, so it is ready here; it received this activity
        // at construction, before onCreate.
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        circleList.setOnItemClickListener(new NoticeItemClickListener(this));
        activityList.setOnItemClickListener(new PrivateMessageItemClickListener(this));
        systemList.setOnItemClickListener(new CommentItemClickListener(this));
        atMeList.setOnItemClickListener(new ReplyToMeItemClickListener(this));
    }


    void loadPage(int page){
        DialogUtils.showLoading(this);
        // The two %s placeholders are paired with the page number and a fixed page size of 20; for
        // page 2 the arguments are 2 and 20.
        String url= UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/comment/get_post_list_replied_to_me?page=%s&rows=%s",new Object[]{page,20});
        // The response is parsed with ReplyToMeListTypeToken's type and handed to
        // ReplyToMeLoadListener together with the page number.
        ListRequest request=new ListRequest<>(Request.Method.GET,url,new ReplyToMeLoadListener(this,page));
        request.setTypeToken(new ReplyToMeListTypeToken(this));
        // Every request from this screen uses the tag MessageCenterAct, so a single Volley
        // cancelAll call with that tag cancels all of them.
        request.setTag("MessageCenterAct");
        BNApplication.getRequestQueue().add(request);
    }

    public void onMessageClick(final BaseMessage message){
        // msg_type picks the concrete class: 1 is CircleMessage, 2 and 3 ActiMessage, 4
        // SysMessage. A cast throws ClassCastException if the object does not match its msg_type,
        // and any other value does nothing, not even marking the message read.
        switch (message.getMsg_type()){
            case 1:
                final CircleMessage circleMessage=(CircleMessage)message;
                circleMessage.setReadStateInMessageCenter(0);
                // The read state is saved before acting; a SQLException is only printed, and the
                // action below still runs with the in-memory change kept.
                try {
                    DatabaseHelper.getInstance(this).getCircleMessageDao().update(circleMessage);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Subtype 1 shows a reject/approve choice built from the message text, 6 looks the
                // circle up by invite code, and 2 to 5 open the circle detail; other subtypes only
                // mark the message read.
                switch (circleMessage.getMsg_subtype()){
                    case 1:
                        DialogUtils.showChoiceDialog(MessageCenterAct.this,circleMessage.getText(),"拒绝",new CircleRequestRejectListener(this,circleMessage),"批准",new CircleRequestAcceptListener(this,circleMessage));
                        break;
                    case 3:
                        openCircleDetail(circleMessage.getCircle_id());
                        break;
                    case 2:
                        openCircleDetail(circleMessage.getCircle_id());
                        break;
                    case 6:
                        loadCircleByInviteCode(circleMessage.getInvite_code());
                        break;
                    case 4:
                        openCircleDetail(circleMessage.getCircle_id());
                        break;
                    case 5:
                        openCircleDetail(circleMessage.getCircle_id());
                        break;
                }
                break;
            case 2:
                ActiMessage actiMessage2=(ActiMessage)message;
                actiMessage2.setReadStateInMessageCenter(0);
                try {
                    DatabaseHelper.getInstance(this).getActiMessageDao().update(actiMessage2);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Subtype 3 looks the activity up by invite code, and 1, 2, 4 and 5 open the
                // activity detail by id; other subtypes only mark the message read.
                switch (actiMessage2.getMsg_subtype()){
                    case 1:
                        openActiDetail(actiMessage2.getActivity_id());
                        break;
                    case 2:
                        openActiDetail(actiMessage2.getActivity_id());
                        break;
                    case 3:
                        loadActiByInviteCode(actiMessage2.getInvite_code());
                        break;
                    case 5:
                        openActiDetail(actiMessage2.getActivity_id());
                        break;
                    case 4:
                        openActiDetail(actiMessage2.getActivity_id());
                        break;
                }
                break;
            case 3:
                ActiMessage actiMessage3=(ActiMessage)message;
                actiMessage3.setReadStateInMessageCenter(0);
                try {
                    DatabaseHelper.getInstance(this).getActiMessageDao().update(actiMessage3);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Type 3 messages always go to the match-info request, passing the match id and
                // the message's subtype.
                loadMatchInfo(actiMessage3.getMatch_id(), actiMessage3.getMsg_subtype());
                break;
            case 4:
                // System messages are only marked read; no screen is opened.
                SysMessage sysMessage2=(SysMessage)message;
                sysMessage2.setReadStateInMessageCenter(0);
                try {
                    DatabaseHelper.getInstance(this).getSysMessageDao().update(sysMessage2);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                    break;
        }
    }


    void loadActiByInviteCode(String inviteCode){
        DialogUtils.showLoading(this);
        // The invite code fills the single %s placeholder; the response is parsed as
        // SimpleResult<ActiDetailInfo> through ActiDetailTypeToken.
        String url=UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/activity/get_detailed_activity_info_by_invite_code?invite_code=%s",new Object[]{inviteCode});
        ApiRequest<ActiDetailInfo> request=new ApiRequest<ActiDetailInfo>(Request.Method.GET,url,new ActiDetailResponseListener(this));
        request.setTypeToken(new ActiDetailTypeToken(this));
        request.setTag("MessageCenterAct");
        BNApplication.getRequestQueue().add(request);
    }

    void loadMatchInfo(String matchId,int messageType){
        String url=UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/match/get_match_info?match_id=%s",new Object[]{matchId});
        ApiRequest request=new ApiRequest<>(Request.Method.GET,url,new PKDetailResponseListener(this));
        request.setTypeToken(new PKDetailResultType(this));
        request.setTag((Object) "MessageCenterAct");
        BNApplication.getRequestQueue().add(request);
    }

    void loadCircleByInviteCode(String inviteCode){
        DialogUtils.showLoading(this);
        String url=UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/circle/get_detailed_circle_info_by_invite_code?invite_code=%s",new Object[]{inviteCode});
        ApiRequest request=new ApiRequest<>(Request.Method.GET,url,new CircleInfoResponseListener(this));
        request.setTypeToken(new CircleInfoResultType(this));
        request.setTag("MessageCenterAct");
        BNApplication.getRequestQueue().add(request);
    }

    void replyJoinCircle(String requestId,boolean accept){
        DialogUtils.showLoading(this);
        String url;
        // accept picks the endpoint: true posts to permit_to_join_circle and false to
        // reject_to_join_circle, and both send the same request_id through CircleJoinRequest.
        if (accept)url="http://203.0.113.10:8008/badminton/jianghu/circle/permit_to_join_circle";else url="http://203.0.113.10:8008/badminton/jianghu/circle/reject_to_join_circle";
        CircleJoinRequest request=new CircleJoinRequest(this,Request.Method.POST,url,new EmptyResponseListener(this),requestId);
        request.setTag("MessageCenterAct");
        BNApplication.getRequestQueue().add(request);
    }

    void loadMessagesFromDb(){
        // Clearing first makes each call replace the previous snapshot instead of appending to it.
        sysMessages.clear();
        circleMessages.clear();
        actiMessages.clear();
        try {
            // Each query is capped at 100 rows and sets no ordering, so when a table holds more
            // rows, the database decides which ones come back.
            sysMessages.addAll(DatabaseHelper.getInstance(this).getSysMessageDao().queryBuilder().limit(100L).query());
            circleMessages.addAll(DatabaseHelper.getInstance(this).getCircleMessageDao().queryBuilder().limit(100L).query());
            actiMessages.addAll(DatabaseHelper.getInstance(this).getActiMessageDao().queryBuilder().limit(100L).query());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    PullLoadListener listRefreshListener=new MessageRefreshListener(this);

    PagerAdapter pagerAdapter=new MessagePagerAdapter(this);



    /**
     * Needs initViews to have run first, because the adapters are created there and are null
     * before that.
     */
    void refreshAll(){
        loadMessagesFromDb();
        circleAdapter.messages.clear();
        circleAdapter.messages.addAll(circleMessages);
        activityAdapter.messages.clear();
        activityAdapter.messages.addAll(actiMessages);
        systemAdapter.messages.clear();
        systemAdapter.messages.addAll(sysMessages);
        circleAdapter.notifyDataSetChanged();
        activityAdapter.notifyDataSetChanged();
        systemAdapter.notifyDataSetChanged();
        // The replies adapter is only told to redraw; its data is not reloaded from the database
        // or the server here.
        atMeAdapter.notifyDataSetChanged();
    }

    void openActiDetail(String actiId){
        Intent intent=new Intent(this, ActiDetailAct2_.class);
        intent.putExtra("ACTI_ID",actiId);
        startActivity(intent);
    }

    void openPkList(String actiId){
        Intent intent=new Intent(this, PKListAct2_.class);
        intent.putExtra("ACTI_ID",actiId);
        startActivity(intent);
    }

    void openComment(int type,String targetId,String topicId,String replyToId){
        Intent intent=new Intent(this, CommentAct_.class);
        intent.putExtra("COMMENT_TYPE",type);
        // type picks the extra key for targetId: 1 CIRCLE_ID, 2 ACTI_ID, 3 NEWS_ID, 5 GAME_ID.
        // With 4 or any other value, targetId is dropped, while COMMENT_TYPE, the topic and the
        // reply-to id are still sent.
        switch (type){
            case 1:
                intent.putExtra("CIRCLE_ID",targetId);
                break;
            case 2:
                intent.putExtra("ACTI_ID",targetId);
                break;
            case 3:
                intent.putExtra("NEWS_ID",targetId);
                break;
            case 5:
                intent.putExtra("GAME_ID",targetId);
                break;
        }
        intent.putExtra("COMMENT_TOPIC_ID",topicId);
        intent.putExtra("COMMENT_REPLY_TO",replyToId);
        startActivity(intent);
    }

    void openCircleDetail(String circleId){
        Intent intent=new Intent(this, CircleDetailAct2_.class);
        intent.putExtra("CIRCLE_ID",circleId);
        startActivity(intent);
    }

}
