/*
 * Shows a list of subject labels and, on a tap, opens the next screen for that subject. The "flag"
 * extra read at start picks the target for every tap. When it equals "StartMCQS", the subject goes
 * to TestNoActivity along with the flag; otherwise it goes to AddQuestionActivity, which uses the
 * "category" string as the Firebase node name for the subject. The category strings are therefore
 * database keys rather than display text, and each case sends the same key on both paths, so added
 * questions and quiz questions refer to one node.
 */
package com.example.quizapplication;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.quizapplication.QuestionModel.RootActivity;
import com.google.android.gms.ads.AdView;

public class CategoriesActivity extends RootActivity implements View.OnClickListener{

    /**
     * Each subject field is bound in initViewActivity and given this activity as its click
     * listener; the img prefix stays even though they are TextViews.
     */
    TextView imgEnglish, imgIslamiayt, imgBiology, imgChemistry, imgComputer, imgCurrentAffairs, imgGeneralKnowledge,
            imgMathematics, imgPakStudy, imgPhysics, imgSceince, imgAccounting, imgAuditing, imgFinance;
    TextView imgPedagogy, imgZoology, imgBotany, imgBioTechnology, imgBioInformation, imgBioChemistry;
    TextView imgCivil, imgMechanical, imgElectronics, imgElectrical;
    AdView admobAdView;
    LinearLayout fbAdContainer;
    /**
     * Mode string from the launching Intent; onClick calls equals on it, so the Intent must carry
     * "flag" or every tap throws a NullPointerException.
     */
    String flag;

    @Override
    public void initView() {
        getSupportActionBar().setTitle("Subjects");
        // Read once here, so the mode cannot change while this screen stays open.
        flag = getIntent().getStringExtra("flag");
        initViewActivity();
    }
    /**
     * Binds views from the layout given by getContentLayoutId and routes each subject tap to
     * onClick; a subject view left without setOnClickListener would show but do nothing.
     */
    public void initViewActivity(){
        imgEnglish = findViewById(R.id.img_english);
        imgIslamiayt = findViewById(R.id.img_islamiayt);
        imgBiology = findViewById(R.id.img_biology);
        imgChemistry = findViewById(R.id.img_chemistry);
        imgComputer = findViewById(R.id.img_computer);
        imgCurrentAffairs = findViewById(R.id.img_current_affairs);
        imgGeneralKnowledge = findViewById(R.id.img_general_knowledge);
        imgMathematics = findViewById(R.id.img_mathematics);
        imgPakStudy = findViewById(R.id.img_pak_study);
        imgPhysics = findViewById(R.id.img_physics);
        imgSceince = findViewById(R.id.img_science);
        imgAccounting = findViewById(R.id.img_accounting);
        imgAuditing = findViewById(R.id.img_auditing);
        imgFinance = findViewById(R.id.img_finance);
        imgBioChemistry = findViewById(R.id.img_bioChemistry);
        imgBioInformation = findViewById(R.id.img_bioInformation);
        imgBioTechnology = findViewById(R.id.img_bioTechnology);
        imgBotany = findViewById(R.id.img_botany);
        imgElectrical = findViewById(R.id.img_electrical_engineering);
        imgElectronics = findViewById(R.id.img_electronics_engineering);
        imgCivil = findViewById(R.id.img_civil_engineering);
        imgMechanical = findViewById(R.id.img_mechanical_engineering);
        imgPedagogy = findViewById(R.id.img_pedagogy);
        imgZoology = findViewById(R.id.img_zoology);
        admobAdView = findViewById(R.id.adView);
        fbAdContainer = findViewById(R.id.fbContainer);
        imgEnglish.setOnClickListener(this);
        imgIslamiayt.setOnClickListener(this);
        imgBiology.setOnClickListener(this);
        imgChemistry.setOnClickListener(this);
        imgComputer.setOnClickListener(this);
        imgCurrentAffairs.setOnClickListener(this);
        imgGeneralKnowledge.setOnClickListener(this);
        imgMathematics.setOnClickListener(this);
        imgPakStudy.setOnClickListener(this);
        imgPhysics.setOnClickListener(this);
        imgSceince.setOnClickListener(this);
        imgAuditing.setOnClickListener(this);
        imgAccounting.setOnClickListener(this);
        imgZoology.setOnClickListener(this);
        imgPedagogy.setOnClickListener(this);
        imgMechanical.setOnClickListener(this);
        imgCivil.setOnClickListener(this);
        imgElectronics.setOnClickListener(this);
        imgElectrical.setOnClickListener(this);
        imgBotany.setOnClickListener(this);
        imgBioTechnology.setOnClickListener(this);
        imgBioInformation.setOnClickListener(this);
        imgBioChemistry.setOnClickListener(this);
        imgFinance.setOnClickListener(this);
    }
    @Override
    public int getContentLayoutId() {
        return R.layout.categories;
    }
    @Override
    public void onClick(View view) {
        // Both Intents are built on each tap, but the flag check in each case starts only one of
        // them.
        Intent intent = new Intent(this, TestNoActivity.class);
        Intent intent1 = new Intent(this, AddQuestionActivity.class);
        // The switch keys on view ids; a tap on an id without a case starts nothing.
        switch (view.getId()){
            case R.id.img_english:{
                // equals is case-sensitive, so any flag other than exactly "StartMCQS" sends the
                // user to the add-question screen.
                if(flag.equals("StartMCQS")){
                    intent.putExtra("category", "English");
                    // The flag is passed on only to TestNoActivity; AddQuestionActivity receives
                    // just the category.
                    intent.putExtra("flag",flag);
                    // startActivity is called without flags, so this list stays on the back stack
                    // and Back returns to it.
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "English");
                    startActivity(intent1);
                }
                break;
            }
            // Zoology sits second in the switch, out of the order used for the fields; case order
            // in a switch has no effect on behaviour.
            case R.id.img_zoology:{
                if(flag.equals("StartMCQS")){
                    intent.putExtra("category", "Zoology");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Zoology");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_islamiayt:{
                if(flag.equals("StartMCQS")){
                    // This key contains a space; AddQuestionActivity also shows it in its title
                    // and header, so the text appears there as written here.
                    intent.putExtra("category", "Islamic Study");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Islamic Study");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_biology:{
                if(flag.equals("StartMCQS")){
                    // The Biology label maps to the shorter key "Bio"; changing it would point
                    // both target screens at a different node.
                    intent.putExtra("category", "Bio");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Bio");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_chemistry:{
                if(flag.equals("StartMCQS")){
                    intent.putExtra("category", "Chemistry");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Chemistry");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_computer:{
                if(flag.equals("StartMCQS")){
                    intent.putExtra("category", "Computer");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Computer");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_current_affairs:{
                if(flag.equals("StartMCQS")){
                    // Keys such as "Currentaffairs" and "Generalknowledge" are single words with
                    // one capital; Firebase keys are case-sensitive, so the spelling must stay
                    // exact.
                    intent.putExtra("category", "Currentaffairs");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Currentaffairs");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_general_knowledge:{
                if(flag.equals("StartMCQS")){
                    intent.putExtra("category", "Generalknowledge");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Generalknowledge");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_mathematics:{
                if(flag.equals("StartMCQS")){
                    intent.putExtra("category", "Mathematics");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Mathematics");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_pak_study:{
                if(flag.equals("StartMCQS")){
                    // "Pak Study" is another key with a space, stored under a node of that exact
                    // name.
                    intent.putExtra("category", "Pak Study");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Pak Study");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_physics:{
                if(flag.equals("StartMCQS")){
                    intent.putExtra("category", "Physics");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Physics");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_science:{
                if(flag.equals("StartMCQS")){
                    // "Science" and "Physics" are separate keys, so their questions are stored and
                    // numbered into tests independently.
                    intent.putExtra("category", "Science");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Science");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_auditing:{
                if(flag.equals("StartMCQS")){
                    // Auditing and Accounting each have their own node, so AddQuestionActivity
                    // counts their test nodes and question indexes apart.
                    intent.putExtra("category", "Auditing");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Auditing");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_accounting:{
                if(flag.equals("StartMCQS")){
                    intent.putExtra("category", "Accounting");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Accounting");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_finance:{
                if(flag.equals("StartMCQS")){
                    // As in every case, the same literal is sent on both branches; editing only
                    // one would split a subject between two nodes.
                    intent.putExtra("category", "Finance");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Finance");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_bioChemistry:{
                if(flag.equals("StartMCQS")){
                    // Capitalisation varies between keys: "BioChemistry" and "BioTechnology" have
                    // an inner capital, while "Bioinformation" does not; each must be copied
                    // exactly.
                    intent.putExtra("category", "BioChemistry");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "BioChemistry");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_bioInformation:{
                if(flag.equals("StartMCQS")){
                    // The key differs from the view id name bioInformation in both spelling and
                    // case; only the key string reaches the database.
                    intent.putExtra("category", "Bioinformation");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Bioinformation");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_bioTechnology:{
                if(flag.equals("StartMCQS")){
                    intent.putExtra("category", "BioTechnology");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "BioTechnology");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_botany:{
                if(flag.equals("StartMCQS")){
                    // Botany, Zoology and Bio are separate keys, so questions for each subject
                    // live in their own test nodes.
                    intent.putExtra("category", "Botany");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Botany");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_civil_engineering:{
                if(flag.equals("StartMCQS")){
                    // Engineering keys end in "Engineer", not "Engineering" as in the view ids;
                    // the key string is what names the database node.
                    intent.putExtra("category", "CivilEngineer");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "CivilEngineer");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_pedagogy:{
                // "Pedagogy" is its own key, matching its label.
                if(flag.equals("StartMCQS")){
                    intent.putExtra("category", "Pedagogy");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "Pedagogy");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_mechanical_engineering:{
                if(flag.equals("StartMCQS")){
                    // "MechanicalEngineer" follows the same naming as the other engineering keys.
                    intent.putExtra("category", "MechanicalEngineer");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "MechanicalEngineer");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_electronics_engineering:{
                if(flag.equals("StartMCQS")){
                    // Electronics and electrical use distinct keys, ElectronicsEngineer and
                    // ElectricalEngineer, on different view ids; swapping them would file
                    // questions under the other subject.
                    intent.putExtra("category", "ElectronicsEngineer");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "ElectronicsEngineer");
                    startActivity(intent1);
                }
                break;
            }
            case R.id.img_electrical_engineering:{
                if(flag.equals("StartMCQS")){
                    // The last case; like the others, it breaks after starting one Activity, so a
                    // tap never falls through to another subject.
                    intent.putExtra("category", "ElectricalEngineer");
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else{
                    intent1.putExtra("category", "ElectricalEngineer");
                    startActivity(intent1);
                }
                break;
            }
        }
    }
}
