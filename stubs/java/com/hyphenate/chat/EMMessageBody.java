// Stand-in for the Hyphenate chat SDK's EMMessageBody: what a message carries; toString gives the text shown for it.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
