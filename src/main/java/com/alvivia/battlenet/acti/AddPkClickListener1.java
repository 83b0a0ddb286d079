/*
 * Click listener that passes the clicked view to PKListAct2_.openCreatePk; it holds nothing
 * besides that activity.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class AddPkClickListener1 implements View.OnClickListener{
		final PKListAct2_ activity;
		
		AddPkClickListener1(PKListAct2_ acti){
			this.activity = acti;
		}
		
		@Override
		public void onClick(View view) {
			activity.openCreatePk(view);
		}
		
	}
