/*
 * Handler that calls bindView on CircleDetailSettingAct for message 9. Because dispatchMessage is
 * overridden, every other message, posted Runnables included, is ignored.
 */
package com.alvivia.battlenet.circle;

import android.os.Handler;
import android.os.Message;

class SettingHandler
  extends Handler
{
  final CircleDetailSettingAct activity;
  
  SettingHandler(CircleDetailSettingAct activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void dispatchMessage(Message message)
  {
    if (message.what == 9) {
      this.activity.bindView();
    }
  }
}
