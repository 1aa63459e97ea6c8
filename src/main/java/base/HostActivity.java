package base;

import androidx.appcompat.app.AppCompatActivity;

/** The app's base activity: an AppCompat activity. */
public class HostActivity extends AppCompatActivity {
}
