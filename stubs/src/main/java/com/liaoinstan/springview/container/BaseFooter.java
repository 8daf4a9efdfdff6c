// Stand-in for the pull-to-refresh library's BaseFooter (liaoinstan SpringView): the footer a
// SpringView shows below its content while it is pulled up and loading more.
package com.liaoinstan.springview.container;

public abstract class BaseFooter extends DragContainer {
}
