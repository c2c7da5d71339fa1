/*
 * Turns a list of names into a sectioned RecyclerView list. Each name is keyed by its pinyin, the
 * keys are sorted, and a letter header row goes before the first name with each starting letter.
 * Headers are NamedPort items with value 0 and names have value 1. getItemViewType hands that
 * value to onCreateViewHolder, which picks the letter or name row layout, and a tap on a name row
 * calls openPicker on the SelectActivity.
 */
package com.melletro.wanzhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.activity.SelectActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.adapter.LetterFirstComparator;
import app.model.NamedPort;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> names;
    public List<NamedPort> items;
    public List<String> indexLetters;

    /**
     * Pinyin keys in sorted order; items holds the display rows built from them.
     */
    public List<String> sortedNames;

    public LayoutInflater inflater;

    public SelectActivity activity;

    public ContactAdapter(SelectActivity activity, Context context, ArrayList<String> names, String null_names) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.names = names;
        buildContactList();
    }

    /**
     * Rebuilds sortedNames, items and indexLetters from names. Names that give the same pinyin
     * share one map key, so each of their rows shows the name put last.
     */
    public final void buildContactList() {
        sortedNames = new ArrayList<>();

        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < names.size(); ++i) {
            String n = names.get(i);
            String pinyin = "";
            HanyuPinyinOutputFormat f = new HanyuPinyinOutputFormat();
            f.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            f.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            f.setVCharType(HanyuPinyinVCharType.WITH_V);
            char[] name = n.trim().toCharArray();
            try {
                for (char c : name) {
                    String s = Character.toString(c);
                    // Only chars from U+4E00 to U+9FA5 become pinyin: the first reading,
                    // lowercase, without tone, with ü written as v. Letters, digits and other
                    // chars pass through as they are, so "王a" gives "wanga".
                    if (s.matches("[\\u4E00-\\u9FA5]+")) {
                        pinyin += PinyinHelper.toHanyuPinyinStringArray(c, f)[0];
                    } else {
                        pinyin += s;
                    }
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // If the format is rejected, the pinyin built up to that point is still stored and
                // sorted.
                e.printStackTrace();
            }
            map.put(pinyin, names.get(i));
            sortedNames.add(pinyin);
        }
        Collections.sort(sortedNames, new LetterFirstComparator());

        items = new ArrayList<>();
        indexLetters = new ArrayList<>();
        String head;
        for (int i = 0; i < sortedNames.size(); ++i) {
            String f = sortedNames.get(i);
            // Each name needs a non-blank char, since charAt(0) throws on an empty pinyin.
            head = f.charAt(0) + "";
            head = head.toUpperCase(Locale.ENGLISH);
            if (!indexLetters.contains(head)) {
                // The hashCode of a one-char String equals its char code, so this tests for A to
                // Z. Any other start char, such as a digit, comes under a single shared "#"
                // header, added before the first such name in sorted order.
                if (head.hashCode() >= 'A' && head.hashCode() <= 'Z') {
                    indexLetters.add(head);
                    items.add(new NamedPort(head, 0));
                } else {
                    if (!indexLetters.contains("#")) {
                        indexLetters.add("#");
                        items.add(new NamedPort("#", 0));
                    }
                }
            }
            items.add(new NamedPort(map.get(f), 1));
        }
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).value;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CharacterHolder) {
            ((CharacterHolder) holder).letterView.setText(items.get(position).name);
        } else if (holder instanceof ContactHolder) {
            ((ContactHolder) holder).nameView.setText(items.get(position).name);
            ((ContactHolder) holder).nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = items.get(position).name;
                    activity.openPicker();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CharacterHolder(inflater.inflate(R.layout.name_row_letter, parent, false));
        } else {
            return new ContactHolder(inflater.inflate(R.layout.name_row_content, parent, false));
        }
    }

    public class CharacterHolder extends RecyclerView.ViewHolder {
        public TextView letterView;

        public CharacterHolder(View view) {
            super(view);
            letterView = view.findViewById(R.id.name_row_letter);
        }
    }

    public class ContactHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ContactHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name_row_name);
        }
    }
}
