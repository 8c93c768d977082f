/*
 * Implements Smaato's Consumer so each VAST parser callback can drop its failure into one shared
 * errors list. The kind chosen at construction decides how the consumed value is treated. Kinds 0
 * and 1 append a whole collection, kind 2 appends one ParseError, and kind 6 wraps an exception as
 * an Advertiser ParseError. The other kinds pass the list and the exception to a static method of
 * a parser class.
 */
package app.adapters;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.AdParametersParser;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.AdSystemParser;
import com.smaato.sdk.video.vast.parser.CategoryParser;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.JavaScriptResourceParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;
import com.smaato.sdk.video.vast.parser.TrackingParser;
import com.smaato.sdk.video.vast.parser.UniversalAdIdParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ErrorCollector implements Consumer {

	// Selects which handler the consumed value is passed to.
	public final int kind;
	/**
	 * Shared with the creator and changed in place, so additions are visible through every
	 * reference to this list.
	 */
	public final ArrayList errors;

	public ErrorCollector(int i, ArrayList arrayList) {
		this.kind = i;
		this.errors = arrayList;
	}

	@Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
		// The value is cast by kind, so a mismatched value, such as an Exception given to kind 2,
		// throws ClassCastException and nothing is added.
		switch (this.kind) {
			case 0:
				// addAll throws NullPointerException for a null collection, leaving the list
				// unchanged.
				this.errors.addAll((Collection) obj);
				return;
			case 1:
				this.errors.addAll((List) obj);
				return;
			case 2:
				// A null obj passes the cast and is added as a null element, since ArrayList
				// accepts null.
				this.errors.add((ParseError) obj);
				return;
			case 3:
				AdParametersParser.a(this.errors, (Exception) obj);
				return;
			case 4:
				AdParser.d(this.errors, (Exception) obj);
				return;
			case 5:
				AdSystemParser.a(this.errors, (Exception) obj);
				return;
			case 6:
				// The original exception is passed as the cause of the new Exception built here.
				this.errors.add(ParseError.buildFrom("Advertiser", new Exception("Unable to parse Advertiser name value", (Exception) obj)));
				return;
			case 7:
				CategoryParser.a(this.errors, (Exception) obj);
				return;
			case 8:
				CompanionAdsParser.a(this.errors, (Exception) obj);
				return;
			case 9:
				CompanionParser.d(this.errors, (Exception) obj);
				return;
			case 10:
				CreativeParser.a(this.errors, (Exception) obj);
				return;
			case 11:
				ExtensionParser.b(this.errors, (Exception) obj);
				return;
			case 12:
				IconClicksParser.c(this.errors, (Exception) obj);
				return;
			case 13:
				IconParser.c(this.errors, (Exception) obj);
				return;
			case 14:
				InLineParser.c(this.errors, (Exception) obj);
				return;
			case 15:
				JavaScriptResourceParser.a(this.errors, (Exception) obj);
				return;
			case 16:
				LinearParser.d(this.errors, (Exception) obj);
				return;
			case 17:
				MediaFileParser.c(this.errors, (Exception) obj);
				return;
			case 18:
				StaticResourceParser.a(this.errors, (Exception) obj);
				return;
			case 19:
				TrackingParser.b(this.errors, (Exception) obj);
				return;
			case 20:
				UniversalAdIdParser.a(this.errors, (Exception) obj);
				return;
			case 21:
				VastTreeParser.c(this.errors, (Exception) obj);
				return;
			case 22:
				VerificationParser.c(this.errors, (Exception) obj);
				return;
			case 23:
				VideoClicksParser.a(this.errors, (Exception) obj);
				return;
			case 24:
				ViewableImpressionParser.d(this.errors, (Exception) obj);
				return;
			default:
				// Default catches kind 25 and every unmatched value, including negatives such as
				// -1, so any out-of-range kind goes to WrapperParser.
				WrapperParser.c(this.errors, (Exception) obj);
				return;
		}
	}
}
