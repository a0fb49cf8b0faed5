// Stand-in for kuloud's BaseHeaderFooterAdapter: a BaseHeaderAdapter whose subclasses bind their own footer rows among the items.
package com.kuloud.android.widget.recyclerview;

public abstract class BaseHeaderFooterAdapter<H, T> extends BaseHeaderAdapter<H, T> {
}
