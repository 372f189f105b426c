/*
 * Lets the user choose between the en_US and in_ID locales. Apply saves the adapter's selected
 * locale through LocaleHelper.persistLocale and goes back; back leaves without saving.
 */
package com.lanbetec.blitzandapp1.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.LanguageAdapter;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.lanbetec.blitzandapp1.model.LanguageItem;
import com.lanbetec.blitzandapp1.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.jaeger.library.StatusBarUtil;

public class ChangeLanguageActivity extends BaseActivity {

    @BindView(R.id.rv_language)
    RecyclerView rvLanguage;

    private LanguageAdapter languageAdapter;

    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    @OnClick
    void onApply() {
        // Requires getSelectedItem() to return an item, since its locale is read without a check.
        LocaleHelper.persistLocale(this, languageAdapter.getSelectedItem().getLocale());
        onBackPressed();
    }

    private void setupLanguages() {
        List<LanguageItem> languages = new ArrayList<>();
        languages.add(new LanguageItem(getString(R.string.english), new Locale("en", "US")));
        // Locale uses "in" as its code for Indonesian, so "in" and "id" lead to the same language.
        languages.add(new LanguageItem(getString(R.string.indonesia), new Locale("in", "ID")));

        languageAdapter = new LanguageAdapter(languages);
        rvLanguage.setLayoutManager(new LinearLayoutManager(this));
        rvLanguage.setAdapter(languageAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_language;
    }

    @Override
    public void initViews() {
        // Makes the status bar translucent with light-mode icons before the language list is
        // built.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        setupLanguages();
    }
}
