/*
 * Shows a RecyclerView of attached documents and picks either the Word row layout or the PDF row
 * layout for each item. getItemViewType reads each item's style string, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder then writes the item's url into that
 * holder's text and wires the row to the click listener. The listener is optional and is set
 * afterwards through setWordOrPdfClickListener; it receives the position and either "WORD" or
 * "PDF".
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.WordAndPdf;

import java.util.ArrayList;

public class WordAndPdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<WordAndPdf> mWordAndPdf;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int TYPE_WORD = 0;
    public static final int TYPE_PDF = 1;

    public WordAndPdfAdapter(ArrayList<WordAndPdf> wordAndPdf, Context context) {
        mWordAndPdf = wordAndPdf;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The holder class chosen here is what onBindViewHolder later tests with instanceof to
        // decide which views to fill.
        if (viewType == TYPE_WORD) {
            View view = View.inflate(context, R.layout.item_word, null);
            holder = new WordStyleHolder(view);
        } else if (viewType == TYPE_PDF) {
            View view = View.inflate(context, R.layout.item_pdf, null);
            holder = new PdfStyleHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WordAndPdf wordAndPdf = mWordAndPdf.get(position);
        if (holder instanceof WordStyleHolder) {
            WordStyleHolder wordHolder = (WordStyleHolder) holder;
            wordHolder.tv_word.setText(wordAndPdf.getUrl());

            // A new click listener is attached on every bind, replacing the one left from the
            // row's previous item. It reads mWordOrPdfClickListener at click time, so a listener
            // registered after binding is still used.
            wordHolder.ll_word.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mWordOrPdfClickListener != null) {
                        mWordOrPdfClickListener.llWordOrPdfOnClickListener(position,"WORD");
                    }
                }
            });

        } else if (holder instanceof PdfStyleHolder) {
            PdfStyleHolder pdfHolder = (PdfStyleHolder) holder;
            pdfHolder.tv_pdf.setText(wordAndPdf.getUrl());

            pdfHolder.ll_pdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mWordOrPdfClickListener != null) {
                        mWordOrPdfClickListener.llWordOrPdfOnClickListener(position,"PDF");
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return mWordAndPdf != null ? mWordAndPdf.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        WordAndPdf wordAndPdf = mWordAndPdf.get(position);
        String style = wordAndPdf.getStyle();
        // A style containing "docx" is checked first and wins. A style containing "pdf" gives
        // TYPE_PDF. Anything else falls back to the base RecyclerView value 0, which equals
        // TYPE_WORD, so a style such as "txt" gets the Word layout.
        return style.contains("docx") ? TYPE_WORD : style.contains("pdf") ? TYPE_PDF : super.getItemViewType(position);
    }

    class WordStyleHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_word;
        private final TextView tv_word;

        public WordStyleHolder(View itemView) {
            super(itemView);
            ll_word = (LinearLayout) itemView.findViewById(R.id.ll_word);

            tv_word = (TextView) itemView.findViewById(R.id.tv_word);
        }
    }

    class PdfStyleHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_pdf;
        private final TextView tv_pdf;

        public PdfStyleHolder(View itemView) {
            super(itemView);
            ll_pdf = (LinearLayout) itemView.findViewById(R.id.ll_pdf);

            tv_pdf = (TextView) itemView.findViewById(R.id.tv_pdf);
        }
    }

    /***
     * item点击事件的接口
     */
    public interface WordOrPdfClickListener {
        /**
         * The style passed is "WORD" or "PDF" depending on which row type was clicked, not the
         * item's own style string.
         */
        void llWordOrPdfOnClickListener(int position, String style);
    }

    /**
     * Null until set; both click handlers check for null, so clicks made before registration do
     * nothing.
     */
    private WordOrPdfClickListener mWordOrPdfClickListener;

    /***
     * 设置item点击事件
     */
    public void setWordOrPdfClickListener(WordOrPdfClickListener wordOrPdfClickListener) {
        mWordOrPdfClickListener = wordOrPdfClickListener;
    }


}
