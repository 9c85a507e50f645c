/*
 * Shows a grid of topic tiles and opens the page or dialog that belongs to the tapped tile. Tiles
 * are built in onCreate from the parallel arrays topicTitles and topicIcons, matched by index, and
 * handed to a FolderListAdapter. A tap reads the title shown on the tile and compares it to fixed
 * strings. The first topic opens a dialog of buttons, each of which opens one fixed web address in
 * an external viewer. Each other topic stores an HTML page name through
 * Sharedpreferances.setCropId and then starts CommonActivity with a plain Intent, so that stored
 * name is the only data handed to the next screen.
 */
package com.norravo.krushik.krushik_plus;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.home.FolderListAdapter;
import com.norravo.krushik.home.FolderListClass;
import com.norravo.krushik.itar_guide.CommonActivity;

public class ItarActivity extends AppCompatActivity {

    /**
     * Tile titles in display order. The click listener dispatches on these exact strings, so a
     * title edited here without the same edit in the listener still shows a tile, but tapping it
     * matches no branch and does nothing.
     */
    public static String[] topicTitles = {"शेतीविषयक उपयुक्त वेबसाईट",  "पशु संवर्धन" ,"सेंद्रिय शेती","चारा पिक लागवड तंत्र","शेळीपालन व्यवस्थापन उपयुक्त माहिती","कुक्कुटपालन व्यवस्थापन उपयुक्त माहिती","शेततळ्यातील मत्स्यसंवर्धन","धिंगरी अळिंबी उत्पादन"};
    /**
     * Icon for each title at the same index. The loop in onCreate runs over topicTitles.length and
     * indexes this array too, so a shorter icon array throws ArrayIndexOutOfBoundsException while
     * the activity is created.
     */
    public static int topicIcons[] = {
            R.drawable.website,
            R.drawable.pashu,
            R.drawable.shendriy_sheti,
            R.drawable.chara,
            R.drawable.shelli,
            R.drawable.kukud,
            R.drawable.farm_pond,
            R.drawable.oyster_mushroom,
    };
    FolderListAdapter folderAdapter;
    GridView gridView;
    /**
     * Created in onCreate from the application context. It carries the page name to
     * CommonActivity, because the Intents that start it hold no extras.
     */
    Sharedpreferances preferences;
    Button shetivishayButton,pashuButton,shendriyButton,kukudpalanButton,shelipalanButton,charapikButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_krushik_plus);

        // A thread policy that permits everything stops StrictMode from flagging disk or network
        // work done on the main thread from here on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // After setSupportActionBar with the layout's toolbar, the action bar is non-null, so this
        // call can show the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        preferences=new Sharedpreferances(getApplicationContext());
        // The adapter starts empty and is filled by the loop below before it is attached to the
        // grid.
        folderAdapter = new FolderListAdapter(ItarActivity.this, R.layout.card_view_row);
        gridView =findViewById(R.id.token);
        gridView.canScrollHorizontally(88);
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.grid_item_anim);
        // The delays are fractions of the animation's duration. With a 500 ms item animation, each
        // column and each row starts 100 ms after the previous one.
        GridLayoutAnimationController controller = new GridLayoutAnimationController(animation,.2f,.2f);
        gridView.setLayoutAnimation(controller);
        // One listener serves every tile. It finds the tile's title inside the tapped row view and
        // picks the action by that text, not by position.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView textView1 = view.findViewById(R.id.temp1);

                // The tile's title decides which page or dialog is opened
                TextView token = view.findViewById(R.id.token);

                // Matching is exact text equality against the first entry of topicTitles.
                if (token.getText().equals("शेतीविषयक उपयुक्त वेबसाईट")) {
                    // A new dialog is built on every tap of this tile, so its buttons are looked
                    // up and wired afresh each time.
                    final Dialog dialog = new Dialog(ItarActivity.this);
                    dialog.setContentView(R.layout.link_shetivishak_dialog);
                    // Every button below is resolved from the dialog's layout, not the activity's,
                    // so these ids must exist in link_shetivishak_dialog.
                    final Button agree, krushi,krushi_khate,mahatma_phle,babasaheb,vasantrao,panjabrao,pashu_matsye,kendriy_kapus,kendriy_santri,rashtriy_draksh,rashtriy_dalimb,rashtriy_kanda,rashtriy_ajaivik,vasantdada_shugar,punye_shlok,dharan,sat_bara;
                    agree = (Button) dialog.findViewById(R.id.agree);
                    krushi = (Button) dialog.findViewById(R.id.krushi);
                    krushi_khate= dialog.findViewById(R.id.krushi_khate);
                    mahatma_phle=dialog.findViewById(R.id.mahatma_phle);
                    babasaheb=dialog.findViewById(R.id.babasaheb);
                    vasantrao=dialog.findViewById(R.id.vasantrao);
                    panjabrao=dialog.findViewById(R.id.panjabrao);
                    pashu_matsye=dialog.findViewById(R.id.pashu_matsye);

                    kendriy_kapus=dialog.findViewById(R.id.kendriy_kapus);
                    kendriy_santri=dialog.findViewById(R.id.kendriy_santri);
                    rashtriy_draksh=dialog.findViewById(R.id.rashtriy_draksh);
                    rashtriy_dalimb=dialog.findViewById(R.id.rashtriy_dalimb);
                    rashtriy_kanda=dialog.findViewById(R.id.rashtriy_kanda);
                    rashtriy_ajaivik=dialog.findViewById(R.id.rashtriy_ajaivik);
                    vasantdada_shugar=dialog.findViewById(R.id.vasantdada_shugar);
                    punye_shlok=dialog.findViewById(R.id.punye_shlok);
                    dharan=dialog.findViewById(R.id.dharan);
                    sat_bara=dialog.findViewById(R.id.sat_bara);

                    // Each listener from here on builds an ACTION_VIEW Intent for one fixed
                    // address and starts it from the activity. If no installed app can handle the
                    // Intent, startActivity throws ActivityNotFoundException.
                    sat_bara.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bhulekh.mahabhumi.gov.in/"));
                            startActivity(i);
                        }
                    });
                    dharan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.punefloodcontrol.com/index.html"));
                            startActivity(i);
                        }
                    });
                    krushi_khate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mahaagri.gov.in/"));
                            startActivity(i);
                        }
                    });
                    mahatma_phle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mpkv.ac.in/"));
                            startActivity(i);
                        }
                    });
                    babasaheb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://dbskkv.org/"));
                            startActivity(i);
                        }
                    });
                    vasantrao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vnmkv.ac.in/"));
                            startActivity(i);
                        }
                    });
                    panjabrao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://pdkv.ac.in/"));
                            startActivity(i);
                        }
                    });
                    pashu_matsye.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mafsu.in/"));
                            startActivity(i);
                        }
                    });
                    kendriy_kapus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://cicr.org.in/"));
                            startActivity(i);
                        }
                    });
                    kendriy_santri.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://ccringp.org.in/"));
                            startActivity(i);
                        }
                    });
                    rashtriy_draksh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://nrcgrapes.nic.in/"));
                            startActivity(i);
                        }
                    });
                    rashtriy_dalimb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://nrcpomegranate.org/"));
                            startActivity(i);
                        }
                    });
                    rashtriy_kanda.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://dogr.res.in/"));
                            startActivity(i);
                        }
                    });
                    rashtriy_ajaivik.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://niam.res.in/"));
                            startActivity(i);
                        }
                    });
                    vasantdada_shugar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vsisugar.com/"));
                            startActivity(i);
                        }
                    });
                    punye_shlok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mahamesh.gov.in/"));
                            startActivity(i);
                        }
                    });




                    // Showing the dialog before the last two listeners are set works, because
                    // clicks are delivered later on the same UI thread, after this handler has
                    // returned.
                    dialog.show();
                    agree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.farm-foundation.example/"));
                            startActivity(i);
                        }
                    });
                    krushi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://farm-science-centre.example/"));
                            startActivity(i);
                        }
                    });


                } else if(token.getText().equals("पशु संवर्धन")){
                // The page name is stored before the next screen is started, since the Intent
                // itself says nothing about which page to show.
                preferences.setCropId("pashu_krushik.html");
                startActivity(new Intent(ItarActivity.this, CommonActivity.class));

            } else if (token.getText().equals("सेंद्रिय शेती")) {
                    // Each remaining branch follows the same two steps as the one above, changing
                    // only the page name.
                    preferences.setCropId("itar1.html");
                    startActivity(new Intent(ItarActivity.this, CommonActivity.class));

                }   else if (token.getText().equals("चारा पिक लागवड तंत्र")) {
                preferences.setCropId("charapiklagawad.html");
                startActivity(new Intent(ItarActivity.this, CommonActivity.class));

            } else if (token.getText().equals("शेळीपालन व्यवस्थापन उपयुक्त माहिती")) {
                    preferences.setCropId("shelipalan.html");
                    startActivity(new Intent(ItarActivity.this, CommonActivity.class));

                } else if (token.getText().equals("कुक्कुटपालन व्यवस्थापन उपयुक्त माहिती")) {
                    preferences.setCropId("kukud.html");
                    startActivity(new Intent(ItarActivity.this, CommonActivity.class));

                }else if (token.getText().equals("शेततळ्यातील मत्स्यसंवर्धन")) {
                    preferences.setCropId("matshya.html");
                    startActivity(new Intent(ItarActivity.this, CommonActivity.class));

                } else if (token.getText().equals("शेततळ्यातील मत्स्यसंवर्धन")) {
                    preferences.setCropId("matshya.html");
                    startActivity(new Intent(ItarActivity.this, CommonActivity.class));

                } else if (token.getText().equals("धिंगरी अळिंबी उत्पादन")) {
                    preferences.setCropId("dhingari.html");
                    startActivity(new Intent(ItarActivity.this, CommonActivity.class));

                }
            }
        });
        // One FolderListClass is built per title, using the icon at the same index. The third
        // argument is the same for every tile.
        for (int i = 0; i < topicTitles.length; i++) {
            FolderListClass flc = new FolderListClass(
                    topicTitles[i], topicIcons[i],"1");
            folderAdapter.addItem(flc);

        }
        // The adapter is attached only after all tiles are added, so the layout animation covers
        // the full set on the first layout.
        gridView.setAdapter(folderAdapter);

        // These buttons come from the activity's own layout, so the ids must exist in
        // activity_krushik_plus. Otherwise findViewById returns null and the setOnClickListener
        // calls below throw NullPointerException.
        shetivishayButton =(Button) findViewById(R.id.shetivishayk);
        pashuButton =(Button) findViewById(R.id.pashu);
        shendriyButton=(Button) findViewById(R.id.shendriy);
        kukudpalanButton=(Button) findViewById(R.id.kukudpalan);
        shelipalanButton=(Button) findViewById(R.id.shelipalan);
        charapikButton=(Button) findViewById(R.id.charapik);


        shetivishayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        pashuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        shendriyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        shendriyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                preferences.setCropId("itar.html");
                startActivity(new Intent(ItarActivity.this, CommonActivity.class));

            }
        });
        // A view keeps only one click listener, so this registration is the one in effect for this
        // button. It stores the page name and opens CommonActivity in the same way as the grid
        // branches.
        shendriyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                preferences.setCropId("itar.html");
                startActivity(new Intent(ItarActivity.this, CommonActivity.class));

            }
        });

        kukudpalanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        shelipalanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        charapikButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });




    }
}
