// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary): a TextView whose #hashtags are coloured and clickable.
package com.luseen.autolinklibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoLinkTextView extends TextView {
    private static final Pattern HASHTAG = Pattern.compile("#\\w+");
    private final List<AutoLinkMode> mModes = new ArrayList<>();
    private int mHashtagColor = Color.BLUE;
    private AutoLinkOnClickListener mListener;

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... modes) {
        mModes.addAll(Arrays.asList(modes));
    }

    public void setHashtagModeColor(int color) {
        mHashtagColor = color;
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        mListener = listener;
    }

    public void setAutoLinkText(String text) {
        SpannableString spannable = new SpannableString(text);
        if (mModes.contains(AutoLinkMode.MODE_HASHTAG)) {
            Matcher matcher = HASHTAG.matcher(text);
            while (matcher.find()) {
                final String matched = matcher.group();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (mListener != null) {
                            mListener.onAutoLinkTextClick(AutoLinkMode.MODE_HASHTAG, matched);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(mHashtagColor);
                    }
                }, matcher.start(), matcher.end(), 0);
            }
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
