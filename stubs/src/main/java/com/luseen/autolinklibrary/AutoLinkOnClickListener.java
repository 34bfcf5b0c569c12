// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary): told which link was clicked.
package com.luseen.autolinklibrary;

public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
