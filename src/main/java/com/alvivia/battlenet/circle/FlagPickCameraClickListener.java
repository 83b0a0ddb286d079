/*
 * Closes the current dialog and starts a camera capture that asks for the photo to be written to
 * AppConfig.tempPhoto2Path. The result returns to CirclFlagPickAct with request code 3023.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.utils.DialogUtils;

class FlagPickCameraClickListener
  implements View.OnClickListener
{
  final CirclFlagPickAct activity;
  
  FlagPickCameraClickListener(CirclFlagPickAct activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    DialogUtils.dismissDialog();
    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    intent.putExtra("output", Uri.parse("file://" + AppConfig.tempPhoto2Path));
    this.activity.startActivityForResult(intent, 3023);
  }
}
