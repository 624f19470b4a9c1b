/*
 * Shows the screen casting instructions in the same layout Instruction2Activity uses, with the
 * cast strings instead.
 */
package app.obremex.screencastesycastsharing;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Instruction page on how to cast the screen to a TV.
 */
public class InstructionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        // Both views are looked up after setContentView, which creates them.
        TextView title = findViewById(R.id.tv_instruction_title);
        TextView text = findViewById(R.id.tv_instruction);
        title.setText(R.string.instruction_cast_title);
        text.setText(R.string.instruction_cast_text);
    }
}
