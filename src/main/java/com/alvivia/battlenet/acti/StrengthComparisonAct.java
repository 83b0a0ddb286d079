/*
 * Fills the scoreList container with ten inflated score_item rows; scoreList has to be bound
 * before addScoreItems runs.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alvivia.badminton.R;

public class StrengthComparisonAct extends Activity {
	LinearLayout scoreList;
	
	
	void addScoreItems(){
		for(int i = 0; i < 10; i++){
			scoreList.addView(createScoreItem());
		}
	}
	
	View createScoreItem(){
		return LayoutInflater.from(this).inflate(R.layout.score_item, null);
	}
	
	
}
