/*
 * Builds a vertical column of 26 clickable TextViews, A to Z, that share the view's height
 * equally. Each letter's clicks go to a LetterClickListener given this view and that letter, and
 * setCharacterListener stores the CharacterListener to be notified.
 */
package com.melletro.wanzhi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.main.base.widget.LetterClickListener;

/**
 * 字母列表
 */
public class LetterView extends LinearLayout {

    public Context context;
    /**
     * Stays null until setCharacterListener is called.
     */
    public CharacterListener listener;

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);

        for (char i = 'A'; i <= 'Z'; i++) {
            String text = i + "";
            // Weight 1 on every letter divides the height evenly among the 26 rows.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);

            TextView textView = new TextView(context);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setClickable(true);
            textView.setText(text);
            textView.setOnClickListener(new LetterClickListener(this, text));
            addView(textView);
        }
    }

    public void setCharacterListener(CharacterListener listener) {
        this.listener = listener;
    }

    public interface CharacterListener {
        /**
         * A letter of the index was tapped.
         */
        void clickCharacter(String character);
    }
}
