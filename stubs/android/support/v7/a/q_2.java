// Stands in for the obfuscated name of the support library's AppCompatActivity (appcompat-v7):
// the screens extend android.support.v7.a.q_2, which is the real AppCompatActivity.
package android.support.v7.a;

public class q_2 extends android.support.v7.app.AppCompatActivity {
}
