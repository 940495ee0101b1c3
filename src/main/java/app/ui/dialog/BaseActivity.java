/*
 * Declares BaseActivity as a subclass of j with no members of its own.
 */
package app.ui.dialog;

import b.b.c.j;

public class BaseActivity extends j {
}
