/*
 * Profile editing page. initView inflates the form and wires clicks for the icon, the two gender
 * choices and rename. It also sets up the birthday picker with the age view, shows the guild name
 * as a link when LevelCache.isTechMaxed and a current guild both hold, and marks the gender check
 * from gender. Gender clicks change only the gender field and the check marks. The save button
 * hands the panel to SaveUserInfoTask, which reads the name, sign, gender and birthday picker from
 * here. refresh redraws the name and icon from the session user.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.IconLoader;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.ui.control.BirthdayPicker;
import com.branelia.sgqlz.uc.ui.dialog.EditNameDialog;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

public final class UserInfoEditPanel extends BasePage implements View.OnClickListener {
    /**
     * Value 2 shows the male mark and any other value shows the female mark. The male and female
     * clicks set 2 and 1, and SaveUserInfoTask reads the field.
     */
    int gender;
    BirthdayPicker birthdayPicker;
    private ViewGroup iconLayout;
    private ViewGroup femaleLayout;
    private ViewGroup maleLayout;
    private TextView renameView;
    private TextView guildView;
    private TextView ageView;

    private void selectFemale() {
        ViewUtil.hideChild(this.maleLayout, R.id.checked);
        ViewUtil.showChild(this.femaleLayout, R.id.checked);
    }

    private void selectMale() {
        ViewUtil.showChild(this.maleLayout, R.id.checked);
        ViewUtil.hideChild(this.femaleLayout, R.id.checked);
    }

    public final void reloadGender() {
        // Takes gender from the session user's getDetailCap before calling open(), so the stored
        // value is in place for whatever runs during opening.
        this.gender = SessionData.user.getDetailCap();
        open();
    }

    @Override
    public final void refresh() {
        ViewUtil.setTextOfChild(content, R.id.name, SessionData.user.getDetailName());
        // The icon is loaded at 81 scaled pixels on each side.
        new IconLoader(
                SessionData.user.toProto(),
                (View) content.findViewById(R.id.icon), 81 * GameContext.scale, 81 * GameContext.scale);
        super.refresh();
    }

    @Override
    protected final void initView() {
        super.setTitle("");
        setContentLayout(R.layout.user_info_edit);
        this.iconLayout = (ViewGroup) this.content.findViewById(R.id.iconLayout);
        this.iconLayout.setOnClickListener(this);
        this.femaleLayout = (ViewGroup) this.content.findViewById(R.id.femaleLayout);
        this.femaleLayout.setOnClickListener(this);
        this.maleLayout = (ViewGroup) this.content.findViewById(R.id.maleLayout);
        this.maleLayout.setOnClickListener(this);
        this.renameView = ((TextView) this.content.findViewById(R.id.rename));
        this.renameView.setOnClickListener(this);
        this.guildView = ((TextView) this.content.findViewById(R.id.guild));
        this.ageView = ((TextView) this.content.findViewById(R.id.age));
        this.birthdayPicker = new BirthdayPicker((TextView) this.content.findViewById(R.id.birthday),
                    this.ageView, "");
        setRightButton("", new SaveClickListener(this));
        ViewUtil.bindUserProfile(SessionData.user, content);
        // The guild line links to CampaignSpoil only when both checks pass. Otherwise it is blank
        // and has no click handler.
        if ((LevelCache.isTechMaxed()) && (SessionData.techManager.getCurrent() != null)) {
            ViewUtil.setRichTextByName(this.guildView, "" + SessionData.techManager.getCurrent().getRuleSet().getName() + "");
            this.guildView.setOnClickListener(new GuildClickListener2(this));
        } else {
            ViewUtil.setTextOfChild(this.content, R.id.guild, "");
        }
        // Before any reloadGender call, gender is 0, so the female mark shows.
        if (this.gender == 2)
            selectMale();
        else
            selectFemale();
    }

    @Override
    public final void onClick(View v) {
        // Rename and icon selection open their own dialogs instead of changing this form.
        if (v == this.renameView)
            new EditNameDialog().show();
        else if (v == this.iconLayout)
            new IconSelectWindow().show();
        else if (v == this.maleLayout) {
            // Clicking the gender that is already selected does nothing. A new choice is stored
            // only when the save button is pressed.
            if (this.gender != 2) {
                this.gender = 2;
                selectMale();
            }
        } else if ((v == this.femaleLayout) &&
                        (this.gender != 1)) {
            this.gender = 1;
            selectFemale();
        }
    }
}
