/*
 * Decodes a single SNOWTAM runway-state group into readable text held in public static fields.
 * decode hands the string to Code_aufteilen, which first clears every field, then separates the
 * runway designator from the six-character state group. Unless a special marker is found, it sends
 * one slice each to the deposit-type, extent, depth and braking decoders. The runway, deposit-type
 * and depth decoders raise the shared Fehler flag on codes they reject, and decode returns the
 * negation of that flag. Callers read the results from the static fields after decode returns, and
 * the next call overwrites them.
 */
package europe.de.ftdevelop.aviation.snowtamdecoder;

import europe.de.ftdevelop.toolbox.Tools;

public class SnowtamDecoder {
	
	/**
	 * Only the bare-group branch writes this, for a wrong length. Every other failure leaves it
	 * empty and shows only in the false return.
	 */
	public static String Error_Code = "";
	public static String Rwy = "";
	public static String Type_of_Deposit = "";
	public static String Ext_of_Contam = "";
	public static String Depth_of_Deposit = "";
	public static String Braking_Action = "";
	public static String Special = "";
	/**
	 * Shared failure flag, cleared by Werte_nullen and set by the runway, deposit and depth
	 * decoders and by any caught exception. Unknown extent and braking codes never set it.
	 */
	private static boolean Fehler = false;

	
	private static void Decode_RWY(String Teil_SnowTam){
		if (Teil_SnowTam.equals("00")){
			Rwy = "no runway entry";
			Fehler = false;
			return;
		}
		// Stays 0 when parsing fails, so a non-numeric designator lands in the error case just
		// below.
		int RWY = 0;
		try{
			RWY = Integer.parseInt(Teil_SnowTam);
		} catch (Exception ex){
			
		}
		
		
		if (RWY == 0){
			Fehler = true;
			return;
		}
		
		// A leading zero is dropped here, so "09" yields "9".
		if(RWY >= 0 && RWY <= 36){
			Rwy = String.valueOf(RWY);
			return;
		}
		
		// Values 51 to 87 encode right runways by adding 50, e.g. "59" becomes "9R".
		if(RWY > 50 &&RWY < 88){
			RWY = RWY-50;
			Rwy = String.valueOf(RWY)+"R";
			return;
		}

		
		if (RWY == 88){
			Rwy = "information applies for all runways";
			return;
		}
		
		if (RWY == 99){
			Rwy = "A previous runway report is repeated";
			return;
		}
		
		// Reached for 37 to 50, 89 to 98, negative numbers and anything above 99.
		Fehler = true;
		return;
	}
	
	/**
	 * Accepts only the single characters 0 to 9 and "/". Anything else marks the decode as failed.
	 */
	private static void Decode_TypeOfDeposit (String Teil_SnowTam){
		if (Teil_SnowTam.equals("0")){
			Type_of_Deposit = "Clear and Dry";
			return;
		}
		
		if (Teil_SnowTam.equals("1")){
			Type_of_Deposit = "Damp";
			return;
		}
		
		if (Teil_SnowTam.equals("2")){
			Type_of_Deposit = "Wet or Water Patches";
			return;
		}

		if (Teil_SnowTam.equals("3")){
			Type_of_Deposit = "Rime or Frost < 1mm";
			return;
		}
		
		if (Teil_SnowTam.equals("4")){
			Type_of_Deposit = "Dry Snow";
			return;
		}

		if (Teil_SnowTam.equals("5")){
			Type_of_Deposit = "Wet Snow";
			return;
		}
		
		if (Teil_SnowTam.equals("6")){
			Type_of_Deposit = "Slush";
			return;
		}

		if (Teil_SnowTam.equals("7")){
			Type_of_Deposit = "Ice";
			return;
		}

		if (Teil_SnowTam.equals("8")){
			Type_of_Deposit = "Compacted or Rolled Snow";
			return;
		}
		
		if (Teil_SnowTam.equals("9")){
			Type_of_Deposit = "Frozen Ruts or Ridges";
			return;
		}
		if (Teil_SnowTam.equals("/")){
			Type_of_Deposit = "Not reported";
			return;
		}
		Fehler = true;
		return;
	}
	
	/**
	 * Unlike the other decoders, an unknown code here does not set Fehler. The raw character is
	 * echoed with a note, so decode can still succeed. Only 1, 2, 5, 9 and "/" have fixed texts.
	 */
	private static void ExtentOfContamination(String Teil_SnowTam){
		if (Teil_SnowTam.equals("1")){
			Ext_of_Contam = "10% or less of RWY covered";
			return;
		}
		
		if (Teil_SnowTam.equals("2")){
			Ext_of_Contam = "11% to 25% of RWY covered";
			return;
		}
		
		if (Teil_SnowTam.equals("5")){
			Ext_of_Contam = "26% to 50% of RWY covered";
			return;
		}
		
		if (Teil_SnowTam.equals("9")){
			Ext_of_Contam = "50% to 100% of RWY covered";
			return;
		}

		if (Teil_SnowTam.equals("/")){
			Ext_of_Contam = "not reported";
			return;
		}

		Ext_of_Contam = Teil_SnowTam+" not avialable";
	}
	
	private static void Decode_Depth_of_Deposit (String Teil_SnowTam){
		// Stays 0 when the slice is not numeric, such as "//". That skips the range branch and
		// falls through to the string comparisons.
		int Depth = 0;
		try{
			Depth = Integer.parseInt(Teil_SnowTam);
		} catch (Exception ex){
			
		}

		if (Teil_SnowTam.equals("00")){
			Depth_of_Deposit = "Less than 1mm";
			return;
		}
		
		// The raw slice is kept, so "05" becomes "05 mm" with its leading zero.
		if (Depth > 0 && Depth <=90){
			Depth_of_Deposit = Teil_SnowTam+" mm";
			return;
		}

		// Codes 92 to 97 step up by 50 mm from 100 mm. Code 91 matches nothing and fails at the
		// end.
		if (Teil_SnowTam.equals("92")){
			Depth_of_Deposit = "100 mm";
			return;
		}
		
		if (Teil_SnowTam.equals("93")){
			Depth_of_Deposit = "150 mm";
			return;
		}

		if (Teil_SnowTam.equals("94")){
			Depth_of_Deposit = "200 mm";
			return;
		}

		if (Teil_SnowTam.equals("95")){
			Depth_of_Deposit = "250 mm";
			return;
		}
		
		if (Teil_SnowTam.equals("96")){
			Depth_of_Deposit = "300 mm";
			return;
		}

		if (Teil_SnowTam.equals("97")){
			Depth_of_Deposit = "350 mm";
			return;
		}
		
		if (Teil_SnowTam.equals("98")){
			Depth_of_Deposit = "400 mm or more";
			return;
		}
		
		if (Teil_SnowTam.equals("99")){
			Depth_of_Deposit = "Runway not operational due to contamination or due to clearance in progress";
			return;
		}
		
		if (Teil_SnowTam.equals("//")){
			Depth_of_Deposit = "not reported";
			return;
		}
		Fehler = true;
		return;
	}
	
	private static void Decode_Brakeing_Conditions (String Teil_SnowTam,boolean Aeltere_NOTAM_Tabelle){
		// -1 marks an unparsable slice such as "//", which then misses every numeric case below.
		float Reibbeiwert =-1;
		
		try{
			Reibbeiwert = Float.parseFloat(Teil_SnowTam);
		}catch (Exception ex){
			
		}
		
		// Readings from 0 to 90 are measured coefficients in hundredths, and the flag selects the
		// older or the current band table. For "37" the older table gives Medium and the current
		// one gives Medium - Good.
		if (Reibbeiwert >=0 && Reibbeiwert <=90){
			if (Aeltere_NOTAM_Tabelle){
				// altere Tabelle
				if (Reibbeiwert >=0 && Reibbeiwert <=30){
					Braking_Action = "Unreliable";
				}
				if (Reibbeiwert >=31 && Reibbeiwert <=34){
					Braking_Action = "BA Poor (measured / calculated)";
				}
				if (Reibbeiwert >=35 && Reibbeiwert <=36){
					Braking_Action = "BA Medium - Poor (measured / calculated)";
				}
				if (Reibbeiwert >=37 && Reibbeiwert <=39){
					Braking_Action = "BA Medium (measured / calculated)";
				}
				if (Reibbeiwert >=40 && Reibbeiwert <=41){
					Braking_Action = "BA Medium - Good (measured / calculated)";
				}
				if (Reibbeiwert >=42 && Reibbeiwert <=90){
					Braking_Action = "BA Good (measured / calculated)";
				}
			}else{
				// aktuelle Tabelle
				if (Reibbeiwert >=0 && Reibbeiwert <=17){
					Braking_Action = "Unreliable";
				}
				if (Reibbeiwert >=18 && Reibbeiwert <=25){
					Braking_Action = "BA Poor (measured / calculated)";
				}
				if (Reibbeiwert >=26 && Reibbeiwert <=29){
					Braking_Action = "BA Medium - Poor (measured / calculated)";
				}
				if (Reibbeiwert >=30 && Reibbeiwert <=35){
					Braking_Action = "BA Medium (measured / calculated)";
				}
				if (Reibbeiwert >=36 && Reibbeiwert <=39){
					Braking_Action = "BA Medium - Good (measured / calculated)";
				}
				if (Reibbeiwert >=40 && Reibbeiwert <=90){
					Braking_Action = "BA Good (measured / calculated)";
				}
			}
			// The band text gains a second line with the coefficient: the reading divided by 100
			// and passed to Tools.Zahl_kuerzen with 2, so "37" adds 0.37.
			Braking_Action = Braking_Action +"\nFricition Coefficient is "+Tools.Zahl_kuerzen(Reibbeiwert/100f,2);
			return;
		}
		
		if (Reibbeiwert == 91){
			Braking_Action = "BA Poor (estimated)";
			return;
		}

		if (Reibbeiwert == 92){
			Braking_Action = "BA Medium - Poor (estimated)";
			return;
		}
		
		if (Reibbeiwert == 93){
			Braking_Action = "BA Medium (estimated)";
			return;
		}
		
		if (Reibbeiwert == 94){
			Braking_Action = "BA Medium - Good (estimated)";
			return;
		}
		
		if (Reibbeiwert == 95){
			Braking_Action = "BA Good (estimated)";
			return;
		}
		
		if (Reibbeiwert == 99){
			Braking_Action = "BA unrealiable or not measureable";
			return;
		}
		
		if (Teil_SnowTam.equals("//")){
			Braking_Action = "not reported";
			return;
		}
		
		// Codes 96 to 98 and negative readings end here without setting Fehler. Unparsable slices
		// other than "//" appear as -1.0.
		Braking_Action = String.valueOf(Reibbeiwert)+" nor available";
		return;
	}
	
	/**
	 * Must run at the start of every decode, because all results live in static fields and would
	 * otherwise keep values from the previous call.
	 */
	private static void Werte_nullen(){
		Error_Code ="";
		Fehler = false;
		Rwy = "";
		Type_of_Deposit = "";
		Ext_of_Contam = "";
		Depth_of_Deposit = "";
		Braking_Action = "";
		Special = "";

	}
	/**
	 * Checks run in order, so SNOCLO takes precedence, and only SNOCLO is matched regardless of
	 * case. A true result makes the caller skip the four field decoders, leaving their fields
	 * empty.
	 */
	private static boolean auf_specials_pruefen (String Teil_Snowtam){
		if (Teil_Snowtam.toUpperCase().contains("SNOCLO")){
			Special = "Airport closed due to snow";
		} else if (Teil_Snowtam.contains("//////")){
			Special = "Report not updated";
		} else if (Teil_Snowtam.contains("CLRD")){
			Special = "Contamination has disappeared";
		} else {
			return false;
		}
		return true;
	}
	
	/**
	 * Two accepted shapes: "R<designator>/<6 chars>" or a bare 8-character group whose first two
	 * digits are the runway. A bare 6-character group is padded with "00", which decodes as "no
	 * runway entry". Any exception, such as a missing "/", is swallowed and reported as an error.
	 */
	private static boolean Code_aufteilen(String Snowtam,boolean Aeltere_Tabellen){

		try{
			Werte_nullen();
			String Teil_SnowTam = "";
			if (Snowtam.charAt(0)=='R'){
				// Without a '/' this is -1, so the substring below throws and the catch turns that
				// into a false return.
				int Begrenzer = Snowtam.indexOf("/");
				Teil_SnowTam = Snowtam.substring(1,Begrenzer);
				// A designator with a side letter is stored with its R prefix restored and is not
				// range-checked. A purely numeric one such as "88" goes through Decode_RWY.
				if (Teil_SnowTam.contains("R") || Teil_SnowTam.contains("L") || Teil_SnowTam.contains("C")){
					Rwy = "R"+Teil_SnowTam;
				} else {
					Decode_RWY(Teil_SnowTam);	
				}
				Teil_SnowTam = Snowtam.substring(Begrenzer+1);
				// A wrong length returns false here without adding any Error_Code message.
				if (Teil_SnowTam.length() !=6 && !Teil_SnowTam.contains("CLRD")){
					return false;
				}
				if (!auf_specials_pruefen(Teil_SnowTam)){
					Decode_TypeOfDeposit(Teil_SnowTam.substring(0, 1));
					ExtentOfContamination(Teil_SnowTam.substring(1,2));
					Decode_Depth_of_Deposit(Teil_SnowTam.substring(2,4));
					Decode_Brakeing_Conditions(Teil_SnowTam.substring(4,6),Aeltere_Tabellen);
				}
				return !Fehler;
			}else{
				// Wenn es keine Runwayermittlung vom SNOWtam String gibt
				if (Snowtam.length() == 6){
					Snowtam = "00" + Snowtam;						
				}
				// Length is checked after padding, so a 7-character group, or one shorter than 6,
				// is reported as too short.
				if (Snowtam.length() < 8){
					Error_Code = Error_Code + "Snowtam Code has too few digits ";
					return false;
				}
				if (Snowtam.length() > 8){
					Error_Code = Error_Code + "Snowtam Code has to many digits";
					return false;
				}

				Decode_RWY(Snowtam.substring(0,2));
				// The markers are searched in the whole 8-character group, runway digits included.
				if (!auf_specials_pruefen(Snowtam)){
					Decode_TypeOfDeposit(Snowtam.substring(2, 3));
					ExtentOfContamination(Snowtam.substring(3,4));
					Decode_Depth_of_Deposit(Snowtam.substring(4,6));
					Decode_Brakeing_Conditions(Snowtam.substring(6,8),Aeltere_Tabellen);
				}
			}

		}catch(Exception ex){
			// Empty or null input fails at charAt(0) and also ends here.
			Fehler = true;
		}
		return !Fehler;
	}
	
	/**
	 * Aeltere_Tabellen selects the older braking-action band table instead of the current one.
	 */
	public static boolean decode(String SnowTamCode,boolean Aeltere_Tabellen){
		return Code_aufteilen(SnowTamCode,Aeltere_Tabellen);
	}
}
