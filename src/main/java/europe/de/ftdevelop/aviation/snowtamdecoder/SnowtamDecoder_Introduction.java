/*
 * Shows a one-page introduction whose text is joined from five string resources, and closes itself
 * when the OK button is pressed, returning to whatever activity started it.
 */
package europe.de.ftdevelop.aviation.snowtamdecoder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public class SnowtamDecoder_Introduction extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The theme is applied before setContentView so the layout is inflated with it.
		Theme.ShowTheme(this);
		setContentView(R.layout.snowtamdecoder_introduction);

		LinearLayout view = findViewById(R.id.introduction_root);
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
		// Since edge-to-edge drawing is enabled above, the root is padded by the system bar insets
		// so the text does not sit under the status or navigation bar; the insets are returned
		// unconsumed.
		ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) ->
		{
			Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
			v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
			return windowInsets;
		});

		TextView Infotext = findViewById(R.id.Introduction_Text_Textview);
		// The five pieces are concatenated in this order with nothing between them, so any spacing
		// or line breaks must come from the resource texts themselves.
		Infotext.setText(this.getResources().getString(R.string.Introduction_Mail)+
						 this.getResources().getString(R.string.Introduction_MainMenu)+
						 this.getResources().getString(R.string.Introduction_Submenu_Decoder)+
						 this.getResources().getString(R.string.Introduction_Submenu_Explanation)+
						 this.getResources().getString(R.string.Introduction_Thanks));
		
		Button OK_Button = findViewById(R.id.Introduction_OK_Button);
		OK_Button.setOnClickListener(   new Button.OnClickListener()
					{
						public void onClick(View v)
						{
							Beenden();
						}
					}
		);

	}
	
	
	private void Beenden()				//Activity beenden
	{	
		this.finish();
	}
	

		
}
