package app.main.base.widget;

import android.view.View;

import com.melletro.wanzhi.widget.LetterView;

/**
 * A letter of the side index: hands the letter to the index's listener.
 */
public class LetterClickListener implements View.OnClickListener {
    public final LetterView letterView;
    public final String character;

    public LetterClickListener(LetterView letterView, String character) {
        this.letterView = letterView;
        this.character = character;
    }

    @Override
    public void onClick(View v) {
        if (letterView.listener != null) {
            letterView.listener.clickCharacter(character);
        }
    }
}
