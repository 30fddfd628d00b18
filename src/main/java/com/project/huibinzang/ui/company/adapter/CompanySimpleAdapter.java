/*
 * Shows company names as item_simple_company rows and colors each occurrence of the current
 * keyword. bindHighlightedName splits the name on the literal keyword and rebuilds it as HTML,
 * wrapping every occurrence in a font tag. Html.fromHtml then turns that into styled text. With no
 * keyword set, the name passes through Html.fromHtml unchanged.
 */
package com.project.huibinzang.ui.company.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.company.CompanyInfoBean;

import java.util.regex.Pattern;

public class CompanySimpleAdapter extends BaseQuickAdapter<CompanyInfoBean, BaseViewHolder> {

    private String keyword;

    public CompanySimpleAdapter() {
        super(R.layout.item_simple_company);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInfoBean item) {
        bindHighlightedName(helper, item);
    }

    protected void bindHighlightedName(BaseViewHolder helper, CompanyInfoBean item) {
        if (null != keyword) {
            String name = item.getCompanyName();
            // the keyword is matched literally, not as a regular expression
            String[] keywords = name.split(Pattern.quote(keyword), -1);

            StringBuffer sb = new StringBuffer();
            // The limit -1 keeps trailing empty parts, so a name holding the keyword splits into
            // two or more parts, e.g. "ab" with keyword "ab" into ["", ""].
            if (keywords.length == 0) {
                sb.append("<font color=\"" + "#EF4B4B" + "\">" + keyword + "</font>");
            } else if (keywords.length == 1) {
                // A single part means the keyword does not occur, so the name is shown as is.
                sb.append(keywords[0]);
            } else {
                // Each gap between parts gets an opening font tag plus the keyword, and the next
                // part is preceded by its closing tag. For example, "XabY" with keyword "ab"
                // splits into ["X","Y"] and becomes X<font color="#EF4B4B">ab</font>Y.
                for (int i = 0; i < keywords.length; i++) {
                    if (i != 0) sb.append("</font>");
                    sb.append(keywords[i]);
                    if (i != (keywords.length - 1)) {
                        sb.append("<font color=\"" + "#EF4B4B" + "\">" + keyword);
                    }
                }
            }
            // The keyword and the name go into the HTML without escaping, so any markup characters
            // in them are parsed as HTML.
            helper.<TextView>getView(R.id.tv_company_name).setText(Html.fromHtml(sb.toString()));
        } else {
            helper.<TextView>getView(R.id.tv_company_name).setText(Html.fromHtml(item.getCompanyName()));
        }
    }

    /**
     * A null keyword turns highlighting off. The new keyword applies only to rows bound after this
     * call, because this method does not refresh the list.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
