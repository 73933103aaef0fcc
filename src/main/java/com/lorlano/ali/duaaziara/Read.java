package com.lorlano.ali.duaaziara;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one text: MainList sends the row's title as "str" and its index in R.array.texts as "v".
 */
public class Read extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/flat.ttf");
        TextView title = findViewById(R.id.read_title);
        TextView text = findViewById(R.id.read_text);
        title.setTypeface(myTypeface);
        text.setTypeface(myTypeface);
        title.setText(getIntent().getStringExtra("str"));
        text.setText(getResources().getStringArray(R.array.texts)[getIntent().getIntExtra("v", 0)]);
    }
}
