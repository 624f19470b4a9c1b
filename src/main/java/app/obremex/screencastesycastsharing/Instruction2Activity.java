/*
 * Shows the photo and video sharing instructions by filling the shared activity_instruction
 * layout's title and body with the share strings.
 */
package app.obremex.screencastesycastsharing;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Instruction page on how to share photos and videos while casting.
 */
public class Instruction2Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        // The layout must hold both ids, or findViewById returns null and setText throws.
        TextView title = findViewById(R.id.tv_instruction_title);
        TextView text = findViewById(R.id.tv_instruction);
        title.setText(R.string.instruction_share_title);
        text.setText(R.string.instruction_share_text);
    }
}
