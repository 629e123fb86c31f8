// Stand-in for the support library's activity base class (no reachable registry serves it). The app
// calls nothing beyond android.app.Activity, so it adds nothing.
package b.b.f.a;

import android.app.Activity;

public class m extends Activity {
}
