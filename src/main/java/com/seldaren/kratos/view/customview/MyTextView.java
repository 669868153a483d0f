/*
 * Shows a string with each non-overlapping occurrence of a target in a given color and bold;
 * highlightWithPrefix also colors and bolds the first six characters. Both methods find matches
 * the same way, build a SpannableStringBuilder and call setText. Both print the stack trace of a
 * caught exception instead of throwing it.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MyTextView extends TextView {
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void highlightWithPrefix(String str,String target,int color){
        try {
            List<Integer> poulist = new ArrayList<Integer>();
            int startposo=0;
            int previoursposo;
            int targetlen = target.length();
            String rest = str;
            // Searches only the remainder after each match, so matches never overlap: "abcabc"
            // with "bc" finds index 1, then finds local index 1 in the rest from index 3, stored
            // as 4.
            while(rest.indexOf(target)!=-1){
                previoursposo=rest.indexOf(target);
                poulist.add(previoursposo+startposo);
                startposo+=previoursposo+targetlen;
                rest=str.substring(startposo);
            }
            SpannableStringBuilder highlightStr = new SpannableStringBuilder(str);
            for(Integer j : poulist){
                // Each match gets its own color span and bold span over exactly the target length.
                highlightStr.setSpan(new ForegroundColorSpan(color),j,j+targetlen,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                highlightStr.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),j,j+targetlen,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Added whether or not anything matched; a string shorter than six characters makes
            // setSpan throw, which is caught, so the text is not set.
            highlightStr.setSpan(new ForegroundColorSpan(color),0,6,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            highlightStr.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),0,6,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            setText(highlightStr);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void highlightMatches(String str,String target,int color){
        try {
            List<Integer> poulist = new ArrayList<Integer>();
            int startposo=0;
            int previoursposo;
            int targetlen = target.length();
            String rest = str;
            while(rest.indexOf(target)!=-1){
                previoursposo=rest.indexOf(target);
                poulist.add(previoursposo+startposo);
                startposo+=previoursposo+targetlen;
                rest=str.substring(startposo);
            }
            SpannableStringBuilder highlightStr = new SpannableStringBuilder(str);
            for(Integer j : poulist){
                highlightStr.setSpan(new ForegroundColorSpan(color),j,j+targetlen,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                highlightStr.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),j,j+targetlen,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            setText(highlightStr);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
