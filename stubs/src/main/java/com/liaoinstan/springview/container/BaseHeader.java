// Stand-in for the pull-to-refresh library's BaseHeader (liaoinstan SpringView): the header a
// SpringView shows above its content while it is pulled down and refreshing.
package com.liaoinstan.springview.container;

public abstract class BaseHeader extends DragContainer {
}
