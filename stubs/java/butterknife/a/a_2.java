// Stand-in for butterknife.internal.DebouncingOnClickListener under its shrunk name
// butterknife.a.a_2: subclasses implement doClick(View). Hands on to the real class.
package butterknife.a;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {
}
