/*
 * Shows a fixed list of participant records in a RecyclerView and opens a detail fragment when a
 * row is tapped. Everything is rebuilt in onViewCreated: the shared list is cleared, addArrayData
 * refills it with seventeen ParticipatModel entries, and an MPParvilionListAdapter is built over
 * that same list object. The header is set up in the same pass, using either the header handed to
 * getInstance or the one headerOrActivityHeader returns. A tap puts the tapped model into a Bundle
 * and replaces the content of homeFragmentLayout with an MPPavilionDetialsFragment. That
 * transaction goes on the back stack, so the header's click handler can pop back to this list.
 */
package com.pellario.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellario.app.BaseFragment;
import com.pellario.app.R;
import com.pellario.app.adapter.MPParvilionListAdapter;
import com.pellario.app.header.HeaderLayout;
import com.pellario.app.modal.ParticipatModel;
import com.pellario.app.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen keeps its data in instance fields. Those fields outlive the view when the fragment
 * sits on the back stack, which is why onViewCreated resets the list before refilling it.
 */
public class MPPavilionFragment extends BaseFragment {

    /**
     * ButterKnife fills this in onCreateView, so it is only usable once that has run.
     * onViewCreated is called after onCreateView returns the view, so the RecyclerView is bound by
     * the time it is used.
     */
    @BindView(R.id.participateRV)
    RecyclerView participateRV;

    /**
     * Taken from getActivity() in onViewCreated. It is the Context for the layout manager, the
     * adapter and the item touch listener, so it must be set before any of them is created.
     */
    private Activity mActivity;
    /**
     * A new adapter is built on every onViewCreated. It holds the same list object as
     * mArrayParticipateList rather than a separate list.
     */
    private MPParvilionListAdapter mAdapter;
    /**
     * Created once per fragment instance and reused across view rebuilds. The adapter and the
     * click handler both read from it, so a row position is an index into this list.
     */
    private List<ParticipatModel> mArrayParticipateList = new ArrayList<>();

    /**
     * Whichever header is resolved in onViewCreated is stored back here. That same object is
     * passed on to the detail fragment on a tap, so both screens drive one header.
     */
    private HeaderLayout mHeaderLayout;
    /**
     * This field and the next two hold the manager, transaction and target fragment of the most
     * recent tap. Each tap overwrites them, and they are only used inside the click handler.
     */
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private BaseFragment mBaseFragment;

    /**
     * Defaults to true, so an instance created without getInstance shows the back arrow. When
     * false, the header shows ic_logo_header in place of ic_back_yellow.
     */
    private boolean mShowBackBtn = true;

    /**
     * Factory used to set the header and the back-arrow flag. Instances created without it take the
     * activity's header in onViewCreated.
     */
    public static MPPavilionFragment getInstance(HeaderLayout headerLayout, boolean isShowBackBtn) {
        MPPavilionFragment fragment = new MPPavilionFragment();
        // The header is kept in a field, not in the arguments Bundle, so only instances built by
        // getInstance have it; onViewCreated gives any other instance the activity's header.
        fragment.mHeaderLayout = headerLayout;
        // Like the header, the flag lives only in a field and not in the arguments Bundle.
        fragment.mShowBackBtn = isShowBackBtn;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without being attached. The framework adds the returned view to the
        // container itself.
        View convertView = inflater.inflate(R.layout.fragment_mp_pavilion, null);
        // Binding has to happen before the view is returned so that participateRV is set when
        // onViewCreated runs.
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Read again on every view creation instead of once, so the stored Activity follows the
        // fragment's current host.
        mActivity = getActivity();
        // Without this clear, the list would keep its old rows whenever the view is recreated,
        // such as after popping back from the detail screen. addArrayData would then append
        // another seventeen entries, giving 34 rows and two copies of every participant.
        mArrayParticipateList.clear();

        // The result is written back to mHeaderLayout. This makes the later
        // mHeaderLayout.setHeaderValues call and the detail fragment created on a tap use the
        // resolved header.
        mHeaderLayout = headerOrActivityHeader(mHeaderLayout);
        // mShowBackBtn only decides the first drawable: true gives ic_back_yellow and false gives
        // ic_logo_header. The title comes from str_mp_pavilion and ic_mp_logo is always passed
        // third.
        mHeaderLayout.setHeaderValues(mShowBackBtn ? R.drawable.ic_back_yellow : R.drawable.ic_logo_header, getResources().getString(R.string.str_mp_pavilion), R.drawable.ic_mp_logo);
        // Only the first listener is supplied and the second is null. The first listener pops the
        // back stack.
        mHeaderLayout.setListeners(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty back stack, for example when this list is the first screen, the
                // tap does nothing. Otherwise, popBackStack reverses the latest transaction and
                // restores whatever it replaced.
                if (getFragmentManager().getBackStackEntryCount()>0){
                    getFragmentManager().popBackStack();
                }
            }
        }, null);

        // The list is filled before the adapter is constructed and attached. That way the first
        // layout pass already sees all seventeen rows and no change notification is needed.
        addArrayData();

        // LinearLayoutManager lays rows out in a single vertical column by default.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        participateRV.setLayoutManager(mLayoutManager);
        mAdapter = new MPParvilionListAdapter(mActivity, mArrayParticipateList);
        participateRV.setAdapter(mAdapter);

        // Taps are caught by a touch listener on the RecyclerView instead of click handlers inside
        // the adapter. The listener is added to the RecyclerView of the view just created, so each
        // rebuilt view gets one.
        participateRV.addOnItemTouchListener(new RecyclerItemClickListener(mActivity, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // A fresh Bundle is built on each tap, so arguments never carry over from an
                // earlier selection.
                Bundle mDataWithBundle = new Bundle();
                // The Bundle key "ParticipateData" must match the key the receiving fragment reads
                // its arguments with. The position indexes this list directly, so the adapter rows
                // must keep the same order as mArrayParticipateList.
                mDataWithBundle.putParcelable("ParticipateData", mArrayParticipateList.get(position));
                // The true flag makes the detail screen show the back arrow. Passing mHeaderLayout
                // keeps the header shared.
                mBaseFragment = MPPavilionDetialsFragment.getInstance(mHeaderLayout,true);
                if (mBaseFragment !=null) {
                    // Arguments are set before the fragment is added in the transaction that
                    // follows.
                    mBaseFragment.setArguments(mDataWithBundle);
                    // getFragmentManager() returns the manager this fragment was added with, so
                    // the replacement happens in the same container that holds this list.
                    mFragmentManager = getFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    // The tag is the tapped position as text. Tapping the third row, position 2,
                    // tags the detail fragment "2".
                    mFragmentTransaction.replace(R.id.homeFragmentLayout, mBaseFragment, String.valueOf(position));
                    // Putting the transaction on the back stack is what raises
                    // getBackStackEntryCount above zero. Only then does the header's back click
                    // pop back to this list; without it, that handler would find nothing to pop.
                    mFragmentTransaction.addToBackStack("MPPavilionDetialsFragment");
                    // commit schedules the transaction rather than running it at once, so the
                    // detail fragment appears on a later pass of the main thread.
                    mFragmentTransaction.commit();
                }
            }
        }));

    }

    // Fills the list with the fixed set of pavilion participants.
    private void addArrayData() {
        // Each entry gets a Parcel from Parcel.obtain() for its constructor and is then filled
        // through setters. Entries are appended in id order, "1" to "17", so the entry at position
        // p has id p + 1. For example, tapping position 0 sends the model with id "1".
        ParticipatModel mParticipatModel = new ParticipatModel(Parcel.obtain());
        mParticipatModel.setId("1");
        mParticipatModel.setOrganizationName("Jasco Nutri Foods");
        mParticipatModel.setIndustryType("SD Biotech");
        mParticipatModel.setContactPerson("Contact Person A");
        mParticipatModel.setDesignation("Chairman");
        mParticipatModel.setLocation("Indore");
        mParticipatModel.setEmail("contact01@mail.example, sales01@mail.example");
        mParticipatModel.setContactNumber("5550100001");
        mParticipatModel.setProductDetails("Amla & Aloevera products");
        mParticipatModel.setWebSite("https://www.exhibitor01.example/");
        mParticipatModel.setImage(R.drawable.participate_01);
        mArrayParticipateList.add(mParticipatModel);

        // Fields with no value, such as the designation here, are set to an empty string, not left
        // unset. Whatever displays them gets "" rather than the model's default value.
        ParticipatModel mParticipatModel2 = new ParticipatModel(Parcel.obtain());
        mParticipatModel2.setId("2");
        mParticipatModel2.setOrganizationName("Aakash Global Foods Pvt Ltd");
        mParticipatModel2.setIndustryType("Processed Food");
        mParticipatModel2.setContactPerson("Contact Person B");
        mParticipatModel2.setDesignation("");
        mParticipatModel2.setLocation("Indore");
        mParticipatModel2.setEmail("contact02@mail.example, sales02@mail.example");
        mParticipatModel2.setContactNumber("0000-5550102, 5550100002");
        mParticipatModel2.setProductDetails("Manufacture of Namkeen & Sweets Products");
        mParticipatModel2.setWebSite("http://www.exhibitor02.example/");
        mParticipatModel2.setImage(R.drawable.participate_02);
        mArrayParticipateList.add(mParticipatModel2);

        // Here the web site is the empty string. Code that shows or opens the site must handle "".
        ParticipatModel mParticipatModel3 = new ParticipatModel(Parcel.obtain());
        mParticipatModel3.setId("3");
        mParticipatModel3.setOrganizationName("Patel Wines and Fruit Processing Industries");
        mParticipatModel3.setIndustryType("Wines");
        mParticipatModel3.setContactPerson("Contact Person C");
        mParticipatModel3.setDesignation("");
        mParticipatModel3.setLocation("Ratlam");
        mParticipatModel3.setEmail("contact03@mail.example");
        mParticipatModel3.setContactNumber("5550100003");
        mParticipatModel3.setProductDetails("Red Wines, White Wines, Rose ROSE Wines, Fortifived Wines");
        mParticipatModel3.setWebSite("");
        mParticipatModel3.setImage(R.drawable.participate_03);
        mArrayParticipateList.add(mParticipatModel3);

        ParticipatModel mParticipatModel4 = new ParticipatModel(Parcel.obtain());
        mParticipatModel4.setId("4");
        mParticipatModel4.setOrganizationName("Ariba Foods");
        mParticipatModel4.setIndustryType("Frozen Food");
        mParticipatModel4.setContactPerson("Contact Person D / Contact Person E");
        mParticipatModel4.setDesignation("Director");
        mParticipatModel4.setLocation("Indore");
        mParticipatModel4.setEmail("contact04@mail.example, finance04@mail.example");
        mParticipatModel4.setContactNumber("5550100004");
        mParticipatModel4.setProductDetails("FROZEN FOODS LIKE FROZEN INDIAN BREADS, PARATHAS, CURRIES & FROZEN SNACKS (Samosa, Veg Patty, Veg Tikki, Vada, Cutlets, Pockets, Nuggets, Spring Rolls)");
        mParticipatModel4.setWebSite("http://www.exhibitor04.example");
        mParticipatModel4.setImage(R.drawable.participate_04);
        mArrayParticipateList.add(mParticipatModel4);

        ParticipatModel mParticipatModel5 = new ParticipatModel(Parcel.obtain());
        mParticipatModel5.setId("5");
        mParticipatModel5.setOrganizationName("Kshipra Valley Naturals");
        // The industry type is left empty here. Like the other empty fields, it is stored as ""
        // and not skipped.
        mParticipatModel5.setIndustryType("");
        mParticipatModel5.setContactPerson("Contact Person F");
        mParticipatModel5.setDesignation("Partner");
        mParticipatModel5.setLocation("Indore");
        mParticipatModel5.setEmail("contact05@mail.example");
        mParticipatModel5.setContactNumber("5550100005");
        mParticipatModel5.setProductDetails("Cow Milk (A2), Ghee, Natural & Organic Products");
        mParticipatModel5.setWebSite("");
        mParticipatModel5.setImage(R.drawable.participate_05);
        mArrayParticipateList.add(mParticipatModel5);

        ParticipatModel mParticipatModel6 = new ParticipatModel(Parcel.obtain());
        mParticipatModel6.setId("6");
        mParticipatModel6.setOrganizationName("Guruji Products Pvt. Ltd");
        mParticipatModel6.setIndustryType("Thandai (Milk Product)");
        mParticipatModel6.setContactPerson("Contact Person G");
        mParticipatModel6.setDesignation("");
        mParticipatModel6.setLocation("Indore");
        mParticipatModel6.setEmail("marketing06@mail.example");
        mParticipatModel6.setContactNumber("0000-5550106");
        mParticipatModel6.setProductDetails("SQUASH CRUSH PREMIUM SHARBAT");
        mParticipatModel6.setWebSite("http://www.exhibitor06.example/");
        mParticipatModel6.setImage(R.drawable.participate_06);
        mArrayParticipateList.add(mParticipatModel6);

        ParticipatModel mParticipatModel7 = new ParticipatModel(Parcel.obtain());
        mParticipatModel7.setId("7");
        mParticipatModel7.setOrganizationName("Honey Bee Web");
        mParticipatModel7.setIndustryType("Honeey Product");
        mParticipatModel7.setContactPerson("Contact Person H");
        mParticipatModel7.setDesignation("");
        mParticipatModel7.setLocation("Indore");
        mParticipatModel7.setEmail("contact07@mail.example");
        mParticipatModel7.setContactNumber("5550100007");
        mParticipatModel7.setProductDetails("Organic Honey, Eucalyptus Honey, Bee Pollen, Nature's Super food, Neem Honey, Gourmet flavoured honey, chilli, ginger, cinnamon, lavender");
        mParticipatModel7.setWebSite("");
        mParticipatModel7.setImage(R.drawable.participate_07);
        mArrayParticipateList.add(mParticipatModel7);

        ParticipatModel mParticipatModel8 = new ParticipatModel(Parcel.obtain());
        mParticipatModel8.setId("8");
        mParticipatModel8.setOrganizationName("Ojass Agro");
        mParticipatModel8.setIndustryType("Farming");
        mParticipatModel8.setContactPerson("Contact Person I");
        mParticipatModel8.setDesignation("MD");
        mParticipatModel8.setLocation("Neemuch");
        mParticipatModel8.setEmail("contact08@mail.example");
        mParticipatModel8.setContactNumber("5550100008");
        mParticipatModel8.setProductDetails("Organic fruits, vegetables and medicinal plants");
        mParticipatModel8.setWebSite("https://www.exhibitor08.example/");
        mParticipatModel8.setImage(R.drawable.participate_08);
        mArrayParticipateList.add(mParticipatModel8);

        // Fields such as email and contact number can hold several values in one string, separated
        // by commas. They are stored as text and not split.
        ParticipatModel mParticipatModel9 = new ParticipatModel(Parcel.obtain());
        mParticipatModel9.setId("9");
        mParticipatModel9.setOrganizationName("Avantee Mega Fooa Park");
        mParticipatModel9.setIndustryType("Food Park");
        mParticipatModel9.setContactPerson("Contact Person J");
        mParticipatModel9.setDesignation("Director");
        mParticipatModel9.setLocation("Indore");
        mParticipatModel9.setEmail("contact09@mail.example, info09@mail.example");
        mParticipatModel9.setContactNumber("5550100009");
        mParticipatModel9.setProductDetails("Food Park");
        mParticipatModel9.setWebSite("http://exhibitor09.example/");
        mParticipatModel9.setImage(R.drawable.participate_09);
        mArrayParticipateList.add(mParticipatModel9);

        ParticipatModel mParticipatModel10 = new ParticipatModel(Parcel.obtain());
        mParticipatModel10.setId("10");
        mParticipatModel10.setOrganizationName("Gangwal Foods");
        mParticipatModel10.setIndustryType("Flour Mill and related products");
        mParticipatModel10.setContactPerson("Contact Person K/ Contact Person L");
        mParticipatModel10.setDesignation("");
        mParticipatModel10.setLocation("Indore");
        mParticipatModel10.setEmail("contact10@mail.example");
        mParticipatModel10.setContactNumber("5550100010");
        mParticipatModel10.setProductDetails("Atta, Maida, Besan, Sujji, Dalia, Poha, Bafla Atta, Makka Atta, Bajra Atta, Jwar Atta, Rajgira Atta, Singhada Atta, Moong Atta, Urad Atta, Idli Mix, Dosa Uttpam, Khaman Mix, Dahivada Mix, Vada Mix, Moong Bhajiya Mix, Bhajiya Mix, Gota Mix, Gulab Jamun, Upma Mix, Chololate Cake, Vanilla Cake, Moong Papad, Chana Papad Atta, Tikdi Mix, Red Chilli, Corinader, Jeeravan, Sambher Masala, Doodh Masala, Chai Masala, Turmeric, Pavbhaji Masala, Sattu");
        mParticipatModel10.setWebSite("http://exhibitor10.example/");
        mParticipatModel10.setImage(R.drawable.participate_10);
        mArrayParticipateList.add(mParticipatModel10);

        ParticipatModel mParticipatModel11 = new ParticipatModel(Parcel.obtain());
        mParticipatModel11.setId("11");
        mParticipatModel11.setOrganizationName("Paras Food Products Limited");
        mParticipatModel11.setIndustryType("");
        mParticipatModel11.setContactPerson("Contact Person M");
        mParticipatModel11.setDesignation("");
        mParticipatModel11.setLocation("Indore");
        mParticipatModel11.setEmail("contact11@mail.example");
        mParticipatModel11.setContactNumber("5550100011");
        mParticipatModel11.setProductDetails("Manufacturer and supplier of bakery food item:-candy, chocolate, cake, pastry, toast, biscuits, cream rolls, rusks, special kharis, roasted breads.");
        mParticipatModel11.setWebSite("http://www.exhibitor11.example/");
        mParticipatModel11.setImage(R.drawable.participate_11);
        mArrayParticipateList.add(mParticipatModel11);

        ParticipatModel mParticipatModel12 = new ParticipatModel(Parcel.obtain());
        mParticipatModel12.setId("12");
        mParticipatModel12.setOrganizationName("Shri Kailash Grain Mills Pvt Ltd");
        mParticipatModel12.setIndustryType("Flour Milling");
        mParticipatModel12.setContactPerson("Contact Person N/ Contact Person O");
        mParticipatModel12.setDesignation("");
        mParticipatModel12.setLocation("Indore");
        mParticipatModel12.setEmail("contact12@mail.example");
        mParticipatModel12.setContactNumber("5550100012, 5550100112");
        mParticipatModel12.setProductDetails("Daliya, Kesari Rawa, Durum Semolina, Durum Wheat, Broken/ Hulled Wheat, Bulgur");
        mParticipatModel12.setWebSite("http://www.exhibitor12.example/");
        mParticipatModel12.setImage(R.drawable.participate_12);
        mArrayParticipateList.add(mParticipatModel12);

        ParticipatModel mParticipatModel13 = new ParticipatModel(Parcel.obtain());
        mParticipatModel13.setId("13");
        mParticipatModel13.setOrganizationName("VENKATESH FOOD INDUSTRIES");
        mParticipatModel13.setIndustryType("VILLAGE GRAM AJANIA");
        mParticipatModel13.setContactPerson("CONTACT PERSON P");
        mParticipatModel13.setDesignation("");
        mParticipatModel13.setLocation("CHHINDWARA");
        mParticipatModel13.setEmail("info13@mail.example , contact13@mail.example ,  enquiry13@mail.example");
        mParticipatModel13.setContactNumber("5550100013, 5550100113, 5550100213, 05550100313");
        mParticipatModel13.setProductDetails("Fruit & Vegetables Powders, Encapsulated oil, Fat Powders Herbal Extract, Natural Food Colour & Dehydrated products.");
        mParticipatModel13.setWebSite("http://www.exhibitor13.example/");
        mParticipatModel13.setImage(R.drawable.participate_13);
        mArrayParticipateList.add(mParticipatModel13);

        ParticipatModel mParticipatModel14 = new ParticipatModel(Parcel.obtain());
        mParticipatModel14.setId("14");
        mParticipatModel14.setOrganizationName("Bhanu Farms");
        mParticipatModel14.setIndustryType("Frozen vegetables");
        mParticipatModel14.setContactPerson("Contact Person Q");
        mParticipatModel14.setDesignation("");
        mParticipatModel14.setLocation("Jabalpur");
        mParticipatModel14.setEmail("contact14@mail.example, sales14@mail.example");
        mParticipatModel14.setContactNumber("5550100014, 5550100114");
        mParticipatModel14.setProductDetails("Frozen Vegetables and Ready to Eat + Pasta");
        mParticipatModel14.setWebSite("http://www.exhibitor14.example/");
        mParticipatModel14.setImage(R.drawable.participate_14);
        mArrayParticipateList.add(mParticipatModel14);

        ParticipatModel mParticipatModel15 = new ParticipatModel(Parcel.obtain());
        mParticipatModel15.setId("15");
        mParticipatModel15.setOrganizationName("Dela Foods (Women Entrepreneur)");
        mParticipatModel15.setIndustryType("Women Entrepreneur- Tomato Sauce & Processing of Garlic and Onion");
        mParticipatModel15.setContactPerson("Contact Person R");
        mParticipatModel15.setDesignation("");
        mParticipatModel15.setLocation("Ratlam");
        mParticipatModel15.setEmail("contact15@mail.example, sales15@mail.example");
        mParticipatModel15.setContactNumber("5550100015");
        mParticipatModel15.setProductDetails("Tomato Based Sauces, Chinese Sauces, Onion , Garlic, Ginger Paste, Spices and Grains");
        mParticipatModel15.setWebSite("http://www.exhibitor15.example");
        mParticipatModel15.setImage(R.drawable.participate_15);
        mArrayParticipateList.add(mParticipatModel15);

        ParticipatModel mParticipatModel16 = new ParticipatModel(Parcel.obtain());
        mParticipatModel16.setId("16");
        mParticipatModel16.setOrganizationName("Malwa Fresh Agro Producer Company Ltd (FPO)");
        mParticipatModel16.setIndustryType("FPO");
        mParticipatModel16.setContactPerson("Contact Person S");
        mParticipatModel16.setDesignation("");
        mParticipatModel16.setLocation("Ratlam");
        // This is one of the entries with an empty email string. Code that reads email has to cope
        // with an empty value as well as a comma-separated list.
        mParticipatModel16.setEmail("");
        mParticipatModel16.setContactNumber("5550100002");
        mParticipatModel16.setProductDetails("Agri Producer Company");
        mParticipatModel16.setWebSite("http://www.exhibitor16.example");
        mParticipatModel16.setImage(R.drawable.participate_16);
        mArrayParticipateList.add(mParticipatModel16);


        ParticipatModel mParticipatModel17 = new ParticipatModel(Parcel.obtain());
        mParticipatModel17.setId("17");
        mParticipatModel17.setOrganizationName("Olympic Bio AgriTech PVT. LTD.");
        mParticipatModel17.setIndustryType("Horticulture Sector");
        mParticipatModel17.setContactPerson("contact person T");
        mParticipatModel17.setDesignation("");
        mParticipatModel17.setLocation("Indore");
        mParticipatModel17.setEmail("info17@mail.example");
        // Here the web site is set before the contact number, unlike the other entries. The
        // setters are independent, so their order makes no difference to the resulting model.
        mParticipatModel17.setWebSite("http://www.exhibitor17.example");
        mParticipatModel17.setContactNumber("5550100017, 5550100117, 5550100217");
        mParticipatModel17.setProductDetails("A Trusted Name in Horticulture & Agro Forestry, Farming, Farmers Training & Skill Development Services, Govt Scheme Facilitation");
        mParticipatModel17.setImage(R.drawable.participate_17);
        // After this last add the list holds seventeen entries, and their positions 0 to 16 match
        // the rows the adapter shows.
        mArrayParticipateList.add(mParticipatModel17);
    }
}
