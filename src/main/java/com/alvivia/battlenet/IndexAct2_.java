/*
 * Android activity subclass that binds IndexAct2 to its layout through the AndroidAnnotations
 * view-change notifier. Unlike the guest-join screens, it reads no intent extras. onCreate
 * registers for view changes, runs the base onCreate and sets the layout, and onViewChanged then
 * binds the code input and loading image, attaches four click listeners and starts the session
 * check.
 */
package com.alvivia.battlenet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alvivia.badminton.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IndexAct2_
  extends IndexAct2
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // registerOnViewChangedListener uses the notifier installed at that moment, hence the swap
    // before init_ and the restore after the base onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout triggers onViewChanged, and each later setContentView call would repeat
    // the binding and the session check.
    setContentView(R.layout.index_act2);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    loadingView = ((ImageView) hasViews.findViewById(R.id.loading));
    codeInput = ((EditText) hasViews.findViewById(R.id.index_code_1));
    {
      View view = hasViews.findViewById(R.id.index_search_by_code_1);
      // A listener is attached only when its view is present in the layout.
      if (view!= null) {
        view.setOnClickListener(new IndexSearchClickListener( this));
      }
    }
    {
      View view = hasViews.findViewById(R.id.index_to_login);
      if (view!= null) {
        view.setOnClickListener(new IndexLoginClickListener( this));
      }
    }
    {
      View view = hasViews.findViewById(R.id.index_enter);
      if (view!= null) {
        view.setOnClickListener(new IndexEnterClickListener( this));
      }
    }
    {
      View view = hasViews.findViewById(R.id.index_to_register);
      if (view!= null) {
        view.setOnClickListener(new IndexRegisterClickListener( this));
      }
    }
    // checkSessionAndEnter uses loadingView, so it must come after the lookups above.
    checkSessionAndEnter();
  }

}
