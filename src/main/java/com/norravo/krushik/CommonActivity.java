/*
 * Hosts one fragment chosen from a label stored in Sharedpreferances. onCreate reads
 * getFragment1(), compares it with a fixed series of label strings, and puts the matching fragment
 * into root_frame with a matching title. Two weather labels pick two different weather fragments.
 * Two advisory labels share MainAdvisoryFragment and differ only in the setPashuOrNot value
 * written first. Labels outside the named set fall through to the company fragments.
 */
package com.norravo.krushik;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.advise.MainAdvisoryFragment;
import com.norravo.krushik.calculations.CalculationFragment;
import com.norravo.krushik.news.BatmyaFragment;
import com.norravo.krushik.news.TrainningFragment;
import com.norravo.krushik.order_bal.company.CommonCompanyFragment;
import com.norravo.krushik.order_bal.company.CompanyFragment;
import com.norravo.krushik.weather.HawamanFragment;
import com.norravo.krushik.weather.HawamanFragmentNew1;

public class CommonActivity extends AppCompatActivity {
    Sharedpreferances preferances;
    ImageView shareButton;

    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common3);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleView = (TextView) findViewById(R.id.title);
        preferances = new Sharedpreferances(CommonActivity.this);
        Sharedpreferances sharedpreferances = new Sharedpreferances(CommonActivity.this);
        // Each branch calls getFragment1() again instead of storing it, and the first equal label
        // wins. A null from getFragment1() would throw at this first equals.
        if (sharedpreferances.getFragment1().equals("हवामान")) {
            HawamanFragmentNew1 hawamanFragment = new HawamanFragmentNew1();
            // Tagged "weather_tag" so it can be found with findFragmentByTag; only the two weather
            // branches set a tag.
            getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, hawamanFragment, "weather_tag").commit();
            titleView.setText("हवामान");
        } else if (sharedpreferances.getFragment1().equals("हवामान1")) {
            HawamanFragment hawamanFragment = new HawamanFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, hawamanFragment, "weather_tag").commit();
            titleView.setText("हवामान");
        } else if (sharedpreferances.getFragment1().equals("कृषिवार्ता")) {
            BatmyaFragment batmyaFragment = new BatmyaFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, batmyaFragment).commit();
            titleView.setText("कृषिवार्ता");

        } else if (sharedpreferances.getFragment1().equals("प्रशिक्षणे/कार्यक्रम")) {
            TrainningFragment batmyaFragment = new TrainningFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, batmyaFragment).commit();
            titleView.setText("प्रशिक्षणे/कार्यक्रम");
        } else if (sharedpreferances.getFragment1().equals("पशु सल्ला")) {
            // Written before the transaction is committed. This value and the title are all that
            // set this branch apart from the next one, which writes "Yes".
            sharedpreferances.setPashuOrNot("No");
            MainAdvisoryFragment mainAdvisoryFragment = new MainAdvisoryFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, mainAdvisoryFragment).commit();
            titleView.setText("पशु सल्ला");
            shareButton = (ImageView) findViewById(R.id.share);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        } else if (sharedpreferances.getFragment1().equals("देशी (डेअरी)")) {
            sharedpreferances.setPashuOrNot("Yes");
            MainAdvisoryFragment mainAdvisoryFragment = new MainAdvisoryFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, mainAdvisoryFragment).commit();
            titleView.setText("देशी (डेअरी)");
            shareButton = (ImageView) findViewById(R.id.share);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else if (sharedpreferances.getFragment1().equals("कृषि गणकयंत्र")) {
            CalculationFragment calculationFragment = new CalculationFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, calculationFragment).commit();
            titleView.setText("कृषि गणकयंत्र");
        } else if (!sharedpreferances.getFragment1().equals("बाजार भाव") &&
                !sharedpreferances.getFragment1().equals("कृषिक तज्ञ") &&
                !sharedpreferances.getFragment1().equals("मार्गदर्शक") &&
                !sharedpreferances.getFragment1().equals("रेडियो") &&
                !sharedpreferances.getFragment1().equals("अभिप्राय/ शंका")) {
            // Every other label lands here. "उत्पादने" gets CompanyFragment and anything else gets
            // CommonCompanyFragment; either way, the stored label itself becomes the title.
            if (sharedpreferances.getFragment1().equals("उत्पादने")) {
                CompanyFragment companyFragment = new CompanyFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, companyFragment).commit();
                titleView.setText(sharedpreferances.getFragment1().toString());
            } else {
                CommonCompanyFragment commonCompanyFragment = new CommonCompanyFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, commonCompanyFragment).commit();
                titleView.setText(sharedpreferances.getFragment1().toString());
            }
        }
    }
}
