package app.obremex.screencastesycastsharing;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.obremex.screencastesycastsharing.adsModule.data.Prefernces;

/**
 * Lists the languages the app's resources hold. A tap stores the chosen code under "lang" and
 * closes the screen; BaseActivity applies it.
 */
public class LanguageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        // Names and codes are parallel arrays: the row position picks the code.
        final String[] codes = getResources().getStringArray(R.array.language_codes);
        ListView listView = findViewById(R.id.lv_language);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.language_names)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new Prefernces(LanguageActivity.this).putString("lang", codes[position]);
                finish();
            }
        });
    }
}
