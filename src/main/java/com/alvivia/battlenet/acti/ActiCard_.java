/*
 * A subclass of ActiCard that inflates the acti_card layout into itself and binds the card's view
 * fields. It does this through an AndroidAnnotations OnViewChangedNotifier. The constructor
 * registers this view as a listener on its own private notifier. The first onFinishInflate
 * inflates the layout and fires that notifier, which calls onViewChanged to look up each child by
 * id.
 */
package com.alvivia.battlenet.acti;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiCard_ extends ActiCard
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout and rebinding views a second time if onFinishInflate
     * runs again.
     */
    private boolean viewsInjected;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public ActiCard_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        viewsInjected = false;
        init_();
    }

    private void init_()
    {
        // registerOnViewChangedListener is static and registers with whichever notifier is
        // current. The card's own notifier is swapped in for the call, and the previous one is
        // then restored, so other pending registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Runs after the inflate in onFinishInflate, so these lookups find the children of
        // acti_card and fill the fields that setData reads.
        ownerView = (TextView)hasviews.findViewById(R.id.acti_card_owner);
        briefView = (TextView)hasviews.findViewById(R.id.acti_card_brief);
        levelView = (TextView)hasviews.findViewById(R.id.acti_card_level);
        userIconView = (UserImageWithLevelView)hasviews.findViewById(R.id.acti_card_user_icon);
        moneyView = (TextView)hasviews.findViewById(R.id.acti_card_money);
        timeView = (TextView)hasviews.findViewById(R.id.acti_card_time);
        titleView = (TextView)hasviews.findViewById(R.id.acti_card_title);
        ruleLineView = hasviews.findViewById(R.id.acti_card_rule_line);
        locationView = (TextView)hasviews.findViewById(R.id.acti_card_location);
    }

    @Override
    public void onFinishInflate()
    {
        if (!viewsInjected)
        {
            viewsInjected = true;
            // The layout must be inflated before notifying; otherwise onViewChanged would look up
            // ids that are not in the view tree yet.
            inflate(getContext(), R.layout.acti_card, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}
