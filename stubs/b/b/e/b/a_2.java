// Stand-in for the support library's context helper (no reachable registry serves it): c() returns
// the drawable of a resource id through the framework's own call.
package b.b.e.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
