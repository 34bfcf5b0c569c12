// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary): the kinds of links found in the text.
package com.luseen.autolinklibrary;

public enum AutoLinkMode {
    MODE_HASHTAG
}
