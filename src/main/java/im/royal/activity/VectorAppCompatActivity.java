package im.royal.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the chat-side screens. */
public class VectorAppCompatActivity extends AppCompatActivity {
}
