package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of About_us and Contact_us.
 */
public class CompatActivity extends AppCompatActivity {
}
