/*
 * Shows pending weighings in a table and lets the operator pick one to start its exit weighing.
 * Each component is built lazily by its getter on first call, and initialize triggers the whole
 * tree through getMainContainer, so the table exists before any listener can run. The plate field
 * and the Localizar button both call search, which selects the row whose cell text equals the
 * typed plate. Pesar Saída reads the selected row back from the TablePesagemPendente model and
 * opens FrmPesagemSaida with this dialog and that Pesagem.
 */
package gui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.AbstractDocument;
import javax.swing.text.DocumentFilter;

import model.pojo.Pesagem;
import model.pojo.Usuario;

import net.miginfocom.swing.MigLayout;

public class FrmPesagemPendente extends FrmDialogPadrao{
	
	
	private static final long serialVersionUID = 1L;
	private JPanel mainContainer = null;
	private Usuario usuario = null;
	private JPanel pnSouth = null;
	private JScrollPane spPesagensPendentes = null;
	private JTable tbPesagensPendentes = null;
	private JButton btPesarSaida = null;
	private JButton btSair = null;
	private JTextField tfPlaca;
	/**
	 * Installed on the plate field's document, so every insert or replace in tfPlaca passes
	 * through it before the text changes.
	 */
	private DocumentFilter filter = new UppercaseDocumentFilter();

	
	public FrmPesagemPendente(Gravity gravity){
		super(gravity);
		// Copies the user held by the Gravity window, later returned by getUsuario.
		this.setUsuario(gravity.getUsuario());
		initialize();
	}

	private void initialize(){
		this.setSize(555, 337);
		// The second call replaces the first, so the dialog opens at 695 by 476.
		this.setSize(new Dimension(695, 476));
		this.setContentPane(getMainContainer());
		this.setCenterDesktop();
		this.setResizable(false);
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setTitle("Pesagens Pendentes");
	}
	
	private JPanel getMainContainer(){
		
		if(mainContainer == null){
			
			mainContainer = new JPanel();
			GroupLayout gl_mainContainer = new GroupLayout(mainContainer);
			// The table and the south panel share one column, both fixed at 689 wide. Vertically
			// the table keeps 362 and the south panel takes the rest, growing from 86.
			gl_mainContainer.setHorizontalGroup(
				gl_mainContainer.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(gl_mainContainer.createSequentialGroup()
						.addGroup(gl_mainContainer.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(getSpPesagensPendentes(), GroupLayout.PREFERRED_SIZE, 689, GroupLayout.PREFERRED_SIZE)
							.addComponent(getPnSouth(), GroupLayout.PREFERRED_SIZE, 689, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
			gl_mainContainer.setVerticalGroup(
				gl_mainContainer.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(gl_mainContainer.createSequentialGroup()
						.addComponent(getSpPesagensPendentes(), GroupLayout.PREFERRED_SIZE, 362, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(getPnSouth(), GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE))
			);
			mainContainer.setLayout(gl_mainContainer);
			
		}
		
		return mainContainer;
		
	}
	
	private JPanel getPnSouth(){
		
		if(pnSouth == null){
			
			pnSouth = new JPanel();
			pnSouth.setPreferredSize(new Dimension(0, 60));
			// A MigLayout grid of two 344px columns, the first able to grow, and two rows. The
			// plate field and Localizar button sit on row 0, and the two action buttons on the
			// 71px row 1.
			pnSouth.setLayout(new MigLayout("", "[344px,grow][344px]", "[][71.00]"));
			
			tfPlaca = new JTextField();
			tfPlaca.setHorizontalAlignment(SwingConstants.CENTER);
			tfPlaca.setFont(new Font("Tahoma", Font.BOLD, 12));
			((AbstractDocument) tfPlaca.getDocument()).setDocumentFilter(filter);
			// Enter in the plate field runs the same search as the Localizar button.
			tfPlaca.addKeyListener(new KeyAdapter() {
				
				@Override
				public void keyPressed(KeyEvent e) {
					
					if(e.getKeyCode() == KeyEvent.VK_ENTER){
						search();
					}
					
				}
				
			});
			pnSouth.add(tfPlaca, "cell 0 0,growx");
			tfPlaca.setColumns(10);
			
			JButton btLocalizar = new JButton("Localizar Placa");
			btLocalizar.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					search();
				}
				
			});
			pnSouth.add(btLocalizar, "cell 1 0,growx");
			pnSouth.add(getBtPesarSaida(), "cell 0 1,grow");
			pnSouth.add(getBtSair(), "cell 1 1,grow");
			
		}
		
		return pnSouth;
	}
	
	private JScrollPane getSpPesagensPendentes(){

		if(spPesagensPendentes == null){
			spPesagensPendentes = new JScrollPane();
			spPesagensPendentes.setFont(new Font("Tahoma", Font.PLAIN, 13));
			spPesagensPendentes.setViewportView(getTbPesagensPendentes());
		}
		return spPesagensPendentes;

	}
	
	private JTable getTbPesagensPendentes(){

		if(tbPesagensPendentes == null){

			DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
			centerRenderer.setHorizontalAlignment( SwingConstants.CENTER );

			tbPesagensPendentes = new JTable();
			// Widths and renderers below are set by column index 0 to 3, so the
			// TablePesagemPendente model needs at least four columns or getColumn throws.
			tbPesagensPendentes.setModel(new TablePesagemPendente());
			tbPesagensPendentes.setFont(new Font("Tahoma", Font.PLAIN, 12));
			tbPesagensPendentes.getTableHeader().setFont(new Font("Tahoma", Font.PLAIN, 12));
			tbPesagensPendentes.getTableHeader().setBackground(Color.CYAN);
			tbPesagensPendentes.getColumnModel().getColumn(0).setMaxWidth(120);
			tbPesagensPendentes.getColumnModel().getColumn(1).setMaxWidth(120);
			tbPesagensPendentes.getColumnModel().getColumn(2).setMaxWidth(120);
			tbPesagensPendentes.getColumnModel().getColumn(3).setMaxWidth(180);
			
			tbPesagensPendentes.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
			tbPesagensPendentes.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
			tbPesagensPendentes.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
			tbPesagensPendentes.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);

			tbPesagensPendentes.setToolTipText("Selecione uma pesagem para " +
					"realizar a Pesagem de Saída.");

		}

		return tbPesagensPendentes;

	}
	
	private JButton getBtPesarSaida(){

		if(btPesarSaida == null){

			btPesarSaida = new JButton();
			btPesarSaida.setText("Pesar Saída");
			btPesarSaida.setIcon(new ImageIcon(this.getClass().getResource("/images/btProsseguir.png")));
			btPesarSaida.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// getSelectedRow returns -1 when nothing is selected, which sends the click to
					// the message in the else branch.
					if(getTbPesagensPendentes().getSelectedRow()>= 0){			

						Cursor cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
						mainContainer.setCursor(cursor);

						// No row sorter is installed here, so the view row index from
						// getSelectedRow is the same index the model's getPesagem expects.
						Pesagem pesagem = 					
								((TablePesagemPendente)
										getTbPesagensPendentes().getModel()).getPesagem(
												getTbPesagensPendentes().getSelectedRow());

						FrmPesagemSaida frmPesagemSaida = new FrmPesagemSaida((FrmPesagemPendente) getThis(),pesagem);

						frmPesagemSaida.setVisible(true);

						// The wait cursor is reset only after setVisible on the exit-weighing form
						// returns.
						cursor = Cursor.getDefaultCursor();
						mainContainer.setCursor(cursor);

					}else{
						JOptionPane.showMessageDialog(
								new JFrame(),
								"<html><font color=blue>Selecione uma pesagem na lista</font>",
								"Atenção",
								JOptionPane.INFORMATION_MESSAGE);
					}

				}
			});

		}

		return btPesarSaida;

	}
	
	private JButton getBtSair(){

		if(btSair == null){	

			btSair = new JButton();
			btSair.setText("Sair");
			btSair.setIcon(new ImageIcon(this.getClass().getResource("/images/btSair.png")));
			btSair.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					getThis().dispose();				
				}
			});

		}

		return btSair;

	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario){
		this.usuario = usuario;
	}
	
	/**
	 * Compares the plate text against the toString of every cell in every row with exact,
	 * case-sensitive equals. Each match replaces the selection, so when several rows match, the
	 * last one found stays selected. With no match the previous selection is left as it was.
	 * Example: typing ABC1234 when rows 2 and 5 both contain it ends with only row 5 selected.
	 */
	private void search(){

		String pesquisar = tfPlaca.getText();

		for(int rows=0; rows < tbPesagensPendentes.getRowCount(); rows++){

			for(int colunas=0; colunas < tbPesagensPendentes.getColumnCount(); colunas++){

				String buscar = tbPesagensPendentes.getValueAt(rows, colunas).toString();

				if(buscar.equals(pesquisar)){
					tbPesagensPendentes.setRowSelectionInterval(rows, rows);
				}
			}
		}

		tbPesagensPendentes.repaint();
	}
	
}
